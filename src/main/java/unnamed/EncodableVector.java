/*
 * Keeps elements in a synchronized Vector, in the order they were added.
 */
package unnamed;

import java.util.Vector;

/**
 * The elements to encode, in order.
 */
public class EncodableVector {
  public final Vector<Object> elements = new Vector<>();
}
