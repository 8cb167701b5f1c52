/*
 * Encoder whose encode always throws whatever CommonUtils.newClassCastException builds from the
 * given object; loading the class registers MessageType field encodings 1 and 2 with the default
 * policy.
 */
package unnamed;

public final class ThrowingEncoderPair implements Encoder {
  public static final ThrowingEncoderPair INSTANCE = new ThrowingEncoderPair();

  static {
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
    StringFormatter.register(
        StringFormatter.entry(
            MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
  }

  @Override
  public final void encode(Object object, Object buffer) {
    throw CommonUtils.newClassCastException(object);
  }
}
