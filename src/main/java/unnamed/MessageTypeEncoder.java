package unnamed;

/**
 * Encodings 1 to 3 for MessageType are built at class load. encode always throws, whatever value
 * it is given.
 */
public final class MessageTypeEncoder implements Encoder {
    public static final MessageTypeEncoder INSTANCE = new MessageTypeEncoder();

    static {
        StringFormatter.build(StringFormatter.withEncoding(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
        StringFormatter.build(StringFormatter.withEncoding(MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
        StringFormatter.build(StringFormatter.withEncoding(MessageType.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw CommonUtils.newClassCastException(value);
    }
}
