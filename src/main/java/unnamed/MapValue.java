/*
 * Wraps a map of String keys to Expression values as an Expression that can also produce a plain
 * Java value. toObject builds a new HashMap by converting each value. Equality and hashing combine
 * the superclass's state with the map. toString renders a brace list that resembles JSON.
 */
package unnamed;

import java.util.HashMap;
import java.util.Set;

public final class MapValue extends Expression implements ValueProvider {
  public final HashMap map;

  public MapValue(HashMap map) {
    this.map = map;
  }

  @Override
  public Object toObject() {
    // Values that are ValueProviders are converted recursively; others go through toArray(). Every
    // key must be a String.
    HashMap hashMap = new HashMap();
    for (String key : (Set<String>) map.keySet()) {
      Expression expression = (Expression) map.get(key);
      if (expression instanceof ValueProvider) {
        hashMap.put(key, ((ValueProvider) expression).toObject());
      } else {
        // A null value fails the instanceof test and then throws NullPointerException at toArray.
        // A value that is not an Expression fails the cast above.
        hashMap.put(key, expression.toArray());
      }
    }
    return hashMap;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }

    // Requires the exact class and superclass equality before the maps are compared.
    if (obj == null || MapValue.class != obj.getClass() || !super.equals(obj)) {
      return false;
    }

    MapValue value = (MapValue) obj;
    if (!map.equals(value.map)) {
      return false;
    }

    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Combines super state and map with the usual multiplier of 31, matching the two parts that
    // equals checks.
    result = 31 * result + map.hashCode();
    return result;
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("{");
    for (String key : (Set<String>) map.keySet()) {
      builder.append("\"");
      builder.append(key);
      builder.append("\": ");
      // Keys are quoted but not escaped, and values print through their own toString, unquoted:
      // {"a": 1, "b": x}.
      builder.append(map.get(key));
      builder.append(", ");
    }
    // Drops the trailing ", " after the last entry; an empty map skips this and prints as "{}".
    if (map.size() > 0) {
      builder.delete(builder.length() - 2, builder.length());
    }
    builder.append("}");
    return builder.toString();
  }
}
