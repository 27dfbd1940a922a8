/*
 * Groups values by key, keeping keys in first-insertion order. A HashMap finds each key's node,
 * and the nodes form a circular doubly linked list around a sentinel head, so each new key goes at
 * the tail just before the head. Each node holds a lazily created list of its values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GroupedLinkedMap<K extends PoolableKey, V> {
  public final LinkedNode<K, V> head = new LinkedNode<>();
  public final Map<K, LinkedNode<K, V>> nodesByKey = new HashMap<>();

  @Override
  public String toString() {
    StringBuilder append =
        new StringBuilder().append("GroupedLinkedMap( ");
    boolean is = false;
    // Walks from the first real node until it wraps back to the sentinel. With a having two values
    // and b one, the output is "GroupedLinkedMap( {a:2}, {b:1} )".
    for (LinkedNode<K, V> k = this.head.next; !k.equals(this.head); ) {
      is = true;
      append.append('{').append(k.key).append(':')
          .append(k.values != null ? k.values.size() : 0).append("}, ");
      k = k.next;
    }
    if (is) {
      // Drops the ", " left after the last group. An empty map prints "GroupedLinkedMap(  )".
      append.delete(append.length() - 2, append.length());

    }
    append.append(" )");

    return append.toString();


  }


  public void add(K key, V value) {
    LinkedNode<K, V> l = nodesByKey.get(key);
    // A key seen for the first time gets a new node. A repeated key keeps its node and position,
    // and offer() is called on the passed key instead.
    if (l == null) {
      l = new LinkedNode<>(key);

      // unlink the new node, then insert it just before the head
      l.prev.next = l.next;
      l.next.prev = l.prev;

      l.prev = this.head.prev;
      l.next = this.head;
      l.prev.next = l;
      l.next.prev = l;
      this.nodesByKey.put(key, l);
    } else {
      ((KeyStrategy.Key) key).offer();
    }
    if (l.values == null) {
      l.values = new ArrayList<>();
    }
    l.values.add(value);

  }

  public static class LinkedNode<K, V> {
    public final K key;
    public LinkedNode<K, V> next = this;
    public LinkedNode<K, V> prev = this;
    public List<V> values;

    public LinkedNode() {
      this(null);
    }

    public LinkedNode(K key) {
      this.key = key;
    }


    /**
     * Returns null when the node has no values list or the list is empty; otherwise removes and
     * returns the most recently added value.
     */
    public V removeLast() {
      final int l = this.values != null ? this.values.size() : 0;
      return l > 0 ? values.remove(l - 1) : null;

    }
  }
}
