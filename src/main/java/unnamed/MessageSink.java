/*
 * A two-method output: one string, or two strings sent together.
 */
package unnamed;

/**
 * Receives single messages and key/value pairs.
 */
public interface MessageSink {
  void send(String message);

  void sendPair(String message, String message2);
}
