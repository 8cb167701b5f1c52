/*
 * Walks a ByteSequence one byte at a time from index 0, with the end bound read from the sequence
 * once in the constructor so it stays fixed for this iterator.
 */
package unnamed;

public final class ByteArrayIterator extends BaseByteIterator {
   public final ByteSequence source;
   public int index;
   public final int size;

   public ByteArrayIterator(ByteSequence source) {
      super(3);
      this.source = source;
      this.index = 0;
      this.size = source.size();
   }

   @Override
   public final boolean hasNext() {
      return this.index < this.size;
   }

   @Override
   public final byte nextByte() {
      int current = this.index;
      if (current < this.size) {
         this.index = current + 1;
         return this.source.byteAt(current);
      } else {
         // Past the end this reports a missing element; the 0 below is returned only if that call
         // returns normally.
         IterationErrors.noSuchElement();
         return 0;
      }
   }
}
