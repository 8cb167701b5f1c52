/*
 * Encoder whose encode always throws whatever CommonUtils.newClassCastException builds from the
 * given object; loading the class registers MessageType field encodings 3, 4 and 5 with the
 * default policy.
 */
package unnamed;

public final class ThrowingEncoderTriple implements Encoder {
  public static final ThrowingEncoderTriple INSTANCE = new ThrowingEncoderTriple();

  static {
    // These registrations run after INSTANCE is created, since static initializers run in text
    // order.
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(4, CodecPolicy.DEFAULT)));
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(5, CodecPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object object, Object buffer) {
    throw CommonUtils.newClassCastException(object);
  }
}
