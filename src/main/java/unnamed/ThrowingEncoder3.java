/*
 * Encoder that registers two field properties, tags 1 and 2, on MessageType when the class loads;
 * encode throws the failure built from its first argument.
 */
package unnamed;

public final class ThrowingEncoder3 implements Encoder {

    public static final ThrowingEncoder3 INSTANCE = new ThrowingEncoder3();

    static {
        Codecs.build(Codecs.fieldProperty(MessageType.class, new FieldEncoding(1, CodecPolicy.DEFAULT)));
        Codecs.build(Codecs.fieldProperty(MessageType.class, new FieldEncoding(2, CodecPolicy.DEFAULT)));
    }

    @Override
    public void encode(Object arg1, Object arg2) {
            throw StringBuilders.failureFor(arg1);
            }
}
