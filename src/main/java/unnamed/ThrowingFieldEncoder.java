/*
 * Value encoder whose encode always throws the ClassCastException that CommonUtils builds for the
 * value, regardless of context. Loading the class creates the shared INSTANCE. It then runs
 * StringFormatter.build on a MessageType property descriptor for each field encoding from 1 to 5,
 * all with CodecPolicy.DEFAULT.
 */
package unnamed;

public final class ThrowingFieldEncoder implements ValueEncoder {
   public static final ThrowingFieldEncoder INSTANCE;

   @Override
   public final void encode(Object value, Object context) {
      throw CommonUtils.newClassCastException(value);
   }

   static {
      ThrowingFieldEncoder instance = new ThrowingFieldEncoder();
      INSTANCE = instance;
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(4, CodecPolicy.DEFAULT)));
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(5, CodecPolicy.DEFAULT)));
   }
}
