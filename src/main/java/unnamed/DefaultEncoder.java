/*
 * Registers a field entry for MessageType with tag number 1 and the default number encoding when
 * the class loads. encode accepts no value: it always throws the failure that CommonUtils builds
 * for that value.
 */
package unnamed;

public final class DefaultEncoder implements Encoder {
   public static final DefaultEncoder INSTANCE = new DefaultEncoder();

   static {
      Class<MessageType> annotationType = MessageType.class;
      NumberEncoding encoding = NumberEncoding.DEFAULT;
      StringFormatter.register(StringFormatter.fieldEntry(annotationType, new FieldTag(1, encoding)));
   }

   @Override
   public final void encode(Object value, Object context) {
      throw CommonUtils.encodingFailure(value);
   }
}
