/*
 * Feeds parsed INI comments and key/value pairs into an ini4j Options object. Each comment is held
 * until the next event. Once close() has set the header flag, a held comment becomes the whole
 * Options comment; otherwise it is attached to the next key when the Config enables comments.
 */
package unnamed;

import org.ini4j.Config;
import org.ini4j.Options;

public class IniCommentHandler implements MessageChannel {
  public Options options;
  public String pendingComment;
  public boolean pendingHeader;


  @Override
  public void send(String comment) {
    // A comment followed by another comment while the header flag is set is written as the header.
    // Later comments then attach to keys.
    if (pendingComment != null && pendingHeader) {
      flushComment();
      pendingHeader = false;
    }
    pendingComment = comment;

  }

  @Override
  public void sendPair(String key, String value) {
    // Multi-option configs keep duplicate keys through add, while others replace the earlier value
    // through put.
    if (getConfig().isMultiOption()) {
      options.add(key, value);
    } else {
      options.put(key, value);
    }
    if (pendingComment != null) {
      if (pendingHeader) {
        flushComment();

      } else
        if (getConfig().isComment()) {
          options.putComment(key, pendingComment);
        }
      pendingComment = null;
    }
    pendingHeader = false;

  }


  @Override
  public void flush() {
    if (pendingComment != null && pendingHeader) {
      flushComment();
    }
  }


  @Override
  public void close() {
    if (getConfig().isHeaderComment()) {
      pendingHeader = true;

    }
  }


  public final Config getConfig() {
    return options.getConfig();
  }


  public final void flushComment() {
    if (getConfig().isComment()) {
      options.setComment(pendingComment);
    }
  }
}
