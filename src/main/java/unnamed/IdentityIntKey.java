/*
 * Map key that pairs an object, compared by identity rather than equals, with an int index. The
 * hash is the identity hash times 65535 plus the index: 2 and 3 give 131073.
 */
package unnamed;

public final class IdentityIntKey {
  public final Object key;
  public final int index;

  public IdentityIntKey(KeyedObject viewKey, int index) {
    this.key = viewKey;
    this.index = index;
  }
  @Override
  public boolean equals(Object obj) {
    if (!(obj instanceof IdentityIntKey)) {
      return false;
    }

    IdentityIntKey pair = (IdentityIntKey) obj;
    return this.key == pair.key && this.index == pair.index;
  }

  @Override
  public int hashCode() {
    return System.identityHashCode(this.key) * 65535 + this.index;
  }
}
