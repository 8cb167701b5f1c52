/*
 * Loading the class registers an encoding for MessageType with field number 1; encode() itself
 * always throws the error built by Build.errorFor.
 */
package unnamed;

public final class EventEncoderRegistrar implements Encoder {
    public static final EventEncoderRegistrar INSTANCE = new EventEncoderRegistrar();

    static {
        final FieldEncoding type = new FieldEncoding(1, FieldPolicy.DEFAULT);
        Codecs.register(
                Codecs.messageEncoding(MessageType.class, type));
    }

    @Override
    public final void encode(Object value, Object context) {
        throw Build.errorFor(value);
    }
}
