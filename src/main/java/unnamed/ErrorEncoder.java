/*
 * Registers two MessageType field encodings, numbered 1 and 2 under the default codec policy, with
 * StringFormatter on class load; the singleton's encode always throws instead of writing output.
 */
package unnamed;

public final class ErrorEncoder implements Encoder {
    public static final ErrorEncoder INSTANCE = new ErrorEncoder();

    static {
        CodecPolicy codecPolicyDefault = CodecPolicy.DEFAULT;
        StringFormatter.register(StringFormatter.encodingDescriptor(MessageType.class, new FieldEncoding(1, codecPolicyDefault)));
        StringFormatter.register(StringFormatter.encodingDescriptor(MessageType.class, new FieldEncoding(2, codecPolicyDefault)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        throw CommonUtils.newClassCastException(value);
    }
}
