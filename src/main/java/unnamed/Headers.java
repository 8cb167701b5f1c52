/*
 * Holds HTTP-style headers as one flat array alternating names and values, with pair i at
 * positions 2i and 2i+1. Lookups, iteration, equality and printing all read that array, and
 * newBuilder copies it into a HeaderStore for changes.
 */
package unnamed;

import java.util.Arrays;
import java.util.Iterator;

public final class Headers implements Iterable, SizedCollection {
  public static final Headers EMPTY = new Headers(new String[0]);

  public final String[] namesAndValues;

  public Headers(String[] namesAndValues) {
    this.namesAndValues = namesAndValues;
  }

  /**
   * Case-insensitive lookup that walks name slots down from the end in steps of 2; for
   * ["A","1","a","2"], get("A") matches at offset 2 and returns "2".
   */
  public final String get(String name) {
    String[] entries = namesAndValues;
    int offset = entries.length - 2;
    int last = Progressions.lastElement(offset, 0, -2);
    if (last <= offset) {
      // search from the end so the latest header with that name wins
      while (true) {
        if (name.equalsIgnoreCase(entries[offset])) {
          return entries[offset + 1];
        }
        if (offset == last) {
          return null;
        }
        offset += -2;
      }
    }
    return null;
  }

  public final String name(int index) {
    // Names sit at even positions; a lookup that yields null becomes IndexOutOfBoundsException.
    String name = (String) CollectionUtils.getOrNull(namesAndValues, index * 2);
    if (name == null) {
      throw new IndexOutOfBoundsException("name[" + index + ']');
    }
    return name;
  }

  public final HeaderStore newBuilder() {
    HeaderStore builder = new HeaderStore(0);
    CollectionUtils.addAll(builder.namesAndValues, namesAndValues);
    return builder;
  }

  @Override
  public boolean equals(Object other) {
    // Equal only to another Headers with the same entries in the same order, with names compared
    // case-sensitively; hashCode reads the same array, so the two agree.
    if (other instanceof Headers) {
      String[] otherValues = ((Headers) other).namesAndValues;
      if (Arrays.equals(this.namesAndValues, otherValues)) {
        return true;
      }
    }
    return false;
  }

  public final String value(int index) {
    String value = (String) CollectionUtils.getOrNull(namesAndValues, index * 2 + 1);
    if (value == null) {
      throw new IndexOutOfBoundsException("value[" + index + ']');
    }
    return value;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(this.namesAndValues);
  }

  @Override
  public Iterator iterator() {
    // Builds a snapshot of KeyValue pairs up front, so the iterator reflects the array at the time
    // of the call.
    int size = size();
    KeyValue[] pairs = new KeyValue[size];
    for (int i = 0; i < size; i++) {
      String name = this.name(i);
      String value = this.value(i);
      pairs[i] = new KeyValue(name, value);
    }
    return new PairIterator(pairs);
  }

  public final int size() {
    // Counts pairs; integer division leaves a trailing unpaired element uncounted.
    return this.namesAndValues.length / 2;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    int size = size();
    for (int i = 0; i < size; i++) {
      String name = this.name(i);
      String v = this.value(i);
      builder.append(name).append(": ");
      // Values of names flagged by HeaderRedaction are replaced with a placeholder, so the printed
      // text hides them.
      if (HeaderRedaction.isSensitive(name)) {
        v = "\u2588\u2588";
      }
      builder.append(v).append("\n");
    }
    return builder.toString();
  }
}
