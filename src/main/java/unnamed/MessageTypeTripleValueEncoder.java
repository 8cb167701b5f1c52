package unnamed;

public final class MessageTypeTripleValueEncoder implements ValueEncoder {
   public static final MessageTypeTripleValueEncoder INSTANCE;

   /**
    * Rejects every value by throwing a ClassCastException built from that value.
    */
   @Override
   public final void encode(Object value, Object context) {
      throw CommonUtils.newClassCastException(value);
   }

   static {
      MessageTypeTripleValueEncoder instance = new MessageTypeTripleValueEncoder();
      INSTANCE = instance;
      // The results are discarded. These calls only run during class initialization, for field
      // numbers 1 to 3.
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
      StringFormatter.build(StringFormatter.property(MessageType.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
   }
}
