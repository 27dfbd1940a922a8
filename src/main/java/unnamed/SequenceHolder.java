/*
 * Holds one volatile long, so each write to the sequence number is visible to other threads.
 */
package unnamed;

public class SequenceHolder {
  public volatile long sequenceNumber;
}
