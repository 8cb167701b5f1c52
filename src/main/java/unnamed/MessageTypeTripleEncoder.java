/*
 * Loading the class registers field numbers 1 to 3 for MessageType and discards the results;
 * encode never writes anything.
 */
package unnamed;

public final class MessageTypeTripleEncoder implements Encoder {
    public static final MessageTypeTripleEncoder INSTANCE = new MessageTypeTripleEncoder();

    static {
        Codecs.describe(Codecs.annotate(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
        Codecs.describe(Codecs.annotate(MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
        Codecs.describe(Codecs.annotate(MessageType.class, new FieldEncoding(3, CodecPolicy.DEFAULT)));
    }

    @Override // unnamed.Encoder
    public final void encode(Object value, Object context) {
        // Every value, of whatever type, ends in this throw.
        throw CommonUtils.newClassCastException(value);
    }
}
