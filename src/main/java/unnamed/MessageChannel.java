package unnamed;

/**
 * A {@link MessageSink} that can also be flushed and closed.
 */
public interface MessageChannel extends MessageSink {

    @Override
    void send(String message);

    @Override
    void sendPair(String message, String message2);

    /**
     * Added to the inherited sink operations; send and sendPair are only restated.
     */
    void flush();

    void close();
}
