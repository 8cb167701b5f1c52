/*
 * Node of a circular doubly linked list; a new node links to itself.
 */
package unnamed;

import java.util.ArrayList;

public final class LruNode {

  public final Object key;

  public LruNode next = this;

  public LruNode prev = this;

  public ArrayList values;

  public LruNode(CacheKey key) {
    this.key = key;
  }
}
