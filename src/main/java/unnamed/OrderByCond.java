/*
 * Immutable sort condition, pairing a key with a direction and compared by value, so equal
 * conditions match in hash-based collections.
 */
package unnamed;

public final class OrderByCond {
        public final String key;
        public final boolean ascending;

        public OrderByCond(String key, boolean ascending) {
            this.key = key;
            this.ascending = ascending;
        }

        @Override
        public final boolean equals(Object o) {
            if (this != o) {
                if (o instanceof OrderByCond) {
                    OrderByCond other = (OrderByCond) o;
                    if (key.equals(other.key) && ascending == other.ascending) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // The hash is key.hashCode() * 31 plus 1231 for ascending or 1237 for descending, per
            // Boolean.hashCode.
            int result = key.hashCode() * 31;
            return Boolean.hashCode(ascending) + result;
        }

        @Override
        public final String toString() {
            // Key and direction print with no separator: key "name", ascending true gives
            // OrderByCond(key=nametrue).
            return "OrderByCond(key=" + key + "" + ascending + ")";
        }
    }
