/*
 * Registers MessageType field encodings one and two with the default policy at class load; encode
 * always throws the failure built from its first argument.
 */
package unnamed;

public final class MessageTypePairEncoder implements Encoder {

    public static final MessageTypePairEncoder INSTANCE = new MessageTypePairEncoder();

    static {
        Codecs.build(Codecs.fieldProperty(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
        Codecs.build(Codecs.fieldProperty(MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
    }

    @Override
    public void encode(Object arg1, Object arg2) {
            throw StringBuilders.failureFor(arg1);
            }
}
