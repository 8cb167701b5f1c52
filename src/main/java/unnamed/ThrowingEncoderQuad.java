/*
 * Encoder whose encode always throws whatever CommonUtils.newClassCastException builds from the
 * given object; initializing the class registers MessageType field encodings 1 through 4 with the
 * default policy.
 */
package unnamed;

public final class ThrowingEncoderQuad implements Encoder {
  public static final ThrowingEncoderQuad INSTANCE = new ThrowingEncoderQuad();

  static {
    // Static initializers run in text order, so INSTANCE already exists before these four
    // registrations run.
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(4, CodecPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object object, Object buffer) {
    throw CommonUtils.newClassCastException(object);
  }
}
