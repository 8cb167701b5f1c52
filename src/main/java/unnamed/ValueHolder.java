/*
 * Holds one HeldValue in a final field set at construction.
 */
package unnamed;

public final class ValueHolder {
   public final HeldValue value;

   public ValueHolder(HeldValue value) {
      this.value = value;
   }
}
