/*
 * Registers three MessageType field encodings with StringFormatter when the class first loads, and
 * offers one shared encoder instance whose encode method always throws.
 */
package unnamed;

public final class LogEventEncoder implements Encoder {
    public static final LogEventEncoder INSTANCE = new LogEventEncoder();

    static {
        CodecPolicy codecPolicyDefault = CodecPolicy.DEFAULT;
        StringFormatter.register(StringFormatter.encodingDescriptor(MessageType.class, new FieldEncoding(1, codecPolicyDefault)));
        StringFormatter.register(StringFormatter.encodingDescriptor(MessageType.class, new FieldEncoding(2, codecPolicyDefault)));
        StringFormatter.register(StringFormatter.encodingDescriptor(MessageType.class, new FieldEncoding(3, codecPolicyDefault)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        // Throws whatever CommonUtils.newClassCastException builds for the value; no input is ever
        // encoded.
        throw CommonUtils.newClassCastException(value);
    }
}
