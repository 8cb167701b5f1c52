/*
 * Loading this class registers three annotated FieldEncoding entries for MessageType through
 * StringFormatter, numbered 1 to 3 with the default policy. encode never completes normally,
 * throwing the exception built from the value.
 */
package unnamed;

public final class EncoderRegistrar implements Encoder {
    public static final EncoderRegistrar INSTANCE = new EncoderRegistrar();
    static {
        StringFormatter.register(StringFormatter.annotate(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
        StringFormatter.register(StringFormatter.annotate(MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
        StringFormatter.register(StringFormatter.annotate(MessageType.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
    }

    @Override
    public void encode(Object value, Object context) {
        // The value is not used for encoding here; every call ends by throwing.
        throw CommonUtils.newClassCastException(value);
    }
}
