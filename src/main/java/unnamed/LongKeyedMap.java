package unnamed;

import java.util.Arrays;

/**
 * A map from long keys to values, held in parallel arrays. keys[0..size) stays sorted ascending
 * for binary search. Removed entries hold DeletedMarker until a compaction pass squeezes them out
 * while garbage is set.
 */
public final class LongKeyedMap implements Cloneable {
   public long[] keys;
   public Object[] values;
   public int size;
   public boolean garbage;

   public LongKeyedMap() {
      // Smallest allocation size of the form (1 << n) - 12 that holds 80 bytes
      int exponent = 4;
      int bytes;
      while (true) {
         bytes = 80;
         if (exponent >= 32) {
            break;
         }

         bytes = (1 << exponent) - 12;
         if (80 <= bytes) {
            break;
         }

         ++exponent;
      }

      // For example, exponent 7 gives 128 - 12 = 116 bytes, so the capacity is 116 / 8 = 14.
      int capacity = bytes / 8;
      this.keys = new long[capacity];
      this.values = new Object[capacity];
   }

   public final Object get(long key) {
      int index = ArraySearch.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         Object value = this.values[index];
         // A deleted slot reads as absent, so null stands both for a missing key and for a stored
         // null.
         if (value != DeletedMarker.INSTANCE) {
            return value;
         }
      }

      return null;
   }

   public final long keyAt(int index) {
      if (index >= 0) {
         int count = this.size;
         if (index < count) {
            // Compacts first, so the index counts live entries only.
            if (this.garbage) {
               long[] currentKeys = this.keys;
               Object[] currentValues = this.values;
               int kept = 0;

               for (int i = 0; i < count; ++i) {
                  Object value = currentValues[i];
                  if (value != DeletedMarker.INSTANCE) {
                     if (i != kept) {
                        currentKeys[kept] = currentKeys[i];
                        currentValues[kept] = value;
                        // Clears the vacated slot so a moved value is not referenced twice.
                        currentValues[i] = null;
                     }

                     ++kept;
                  }
               }

               this.garbage = false;
               this.size = kept;
            }

            return this.keys[index];
         }
      }

      Failures.failIndex(StringFormatter.format(index, "Expected index to be within 0..size()-1, but was "));
      return 0L;
   }

   public final void put(long key, Object value) {
      int index = ArraySearch.binarySearch(this.keys, this.size, key);
      if (index >= 0) {
         this.values[index] = value;
         return;
      }

      // ~index is the insertion point that keeps the keys sorted.
      index = ~index;
      int count = this.size;
      Object deleted = DeletedMarker.INSTANCE;
      // Reuse a deleted slot at the insertion point
      if (index < count) {
         Object[] currentValues = this.values;
         // Writing here keeps the keys sorted, because the new key falls between this slot's
         // neighbours.
         if (currentValues[index] == deleted) {
            this.keys[index] = key;
            currentValues[index] = value;
            return;
         }
      }

      // Compacts only when the arrays are full, since this may avoid growing them. Entries move,
      // so the insertion point is searched again.
      if (this.garbage) {
         long[] currentKeys = this.keys;
         if (count >= currentKeys.length) {
            Object[] currentValues = this.values;
            int kept = 0;

            for (int i = 0; i < count; ++i) {
               Object existing = currentValues[i];
               if (existing != deleted) {
                  if (i != kept) {
                     currentKeys[kept] = currentKeys[i];
                     currentValues[kept] = existing;
                     currentValues[i] = null;
                  }

                  ++kept;
               }
            }

            this.garbage = false;
            this.size = kept;
            index = ~ArraySearch.binarySearch(this.keys, kept, key);
         }
      }

      int currentSize = this.size;
      if (currentSize >= this.keys.length) {
         // For example, a size of 14 needs 120 bytes. That rounds up to 2^8 - 12 = 244, giving a
         // capacity of 30. If no exponent fits, the exact byte count is kept.
         int bytes = (currentSize + 1) * 8;
         for (int exponent = 4; exponent < 32; ++exponent) {
            int candidate = (1 << exponent) - 12;
            if (bytes <= candidate) {
               bytes = candidate;
               break;
            }
         }

         int capacity = bytes / 8;
         this.keys = Arrays.copyOf(this.keys, capacity);
         this.values = Arrays.copyOf(this.values, capacity);
      }

      // Shifts the entries from index onward one place right, opening the slot for the new key.
      int moved = this.size - index;
      if (moved != 0) {
         long[] currentKeys = this.keys;
         int target = index + 1;
         System.arraycopy(currentKeys, index, currentKeys, target, moved);
         Object[] currentValues = this.values;
         ArrayCopies.copyInto(currentValues, currentValues, target, index, this.size);
      }

      this.keys[index] = key;
      this.values[index] = value;
      ++this.size;
   }

   @Override
   public final Object clone() throws CloneNotSupportedException {
      LongKeyedMap copy = (LongKeyedMap) super.clone();
      // Only the arrays are copied. Both maps share the stored values.
      copy.keys = this.keys.clone();
      copy.values = this.values.clone();
      return copy;
   }

   /**
    * Returns the number of live entries, compacting first.
    */
   public final int compactedSize() {
      if (this.garbage) {
         int count = this.size;
         long[] currentKeys = this.keys;
         Object[] currentValues = this.values;
         int kept = 0;

         for (int i = 0; i < count; ++i) {
            Object value = currentValues[i];
            if (value != DeletedMarker.INSTANCE) {
               if (i != kept) {
                  currentKeys[kept] = currentKeys[i];
                  currentValues[kept] = value;
                  currentValues[i] = null;
               }

               ++kept;
            }
         }

         this.garbage = false;
         this.size = kept;
      }

      return this.size;
   }

   @Override
   public final String toString() {
      if (this.compactedSize() <= 0) {
         return "{}";
      } else {
         // Sized at 28 characters per entry. Compacting above means size counts only live entries.
         StringBuilder builder = new StringBuilder(this.size * 28);
         builder.append('{');
         int count = this.size;

         for (int index = 0; index < count; ++index) {
            if (index > 0) {
               builder.append(", ");
            }

            builder.append(this.keyAt(index));
            builder.append('=');
            Object value = null;
            int currentSize = this.size;
            if (index >= 0 && index < currentSize) {
               if (this.garbage) {
                  long[] currentKeys = this.keys;
                  Object[] currentValues = this.values;
                  int kept = 0;

                  for (int i = 0; i < currentSize; ++i) {
                     Object existing = currentValues[i];
                     if (existing != DeletedMarker.INSTANCE) {
                        if (i != kept) {
                           currentKeys[kept] = currentKeys[i];
                           currentValues[kept] = existing;
                           currentValues[i] = null;
                        }

                        ++kept;
                     }
                  }

                  this.garbage = false;
                  this.size = kept;
               }

               value = this.values[index];
            } else {
               Failures.failIndex(StringFormatter.format(index, "Expected index to be within 0..size()-1, but was "));
            }

            if (value != this) {
               builder.append(value);
            } else {
               builder.append("(this Map)");
            }
         }

         builder.append('}');
         return builder.toString();
      }
   }
}
