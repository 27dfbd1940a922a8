/*
 * Gives indexed, read-only access to a sequence of DOM nodes, along with their count.
 */
package unnamed;

public interface IndexedNodeList {
  public int getLength();

  public org.w3c.dom.Node item(int i);
}
