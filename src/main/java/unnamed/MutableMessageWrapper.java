/*
 * Builder over a ShadedGeneratedMessageLite: its default instance is the held message, and clone
 * returns copyBuilder's result instead of this builder.
 */
package unnamed;

public final class MutableMessageWrapper extends ShadedMessageBuilder implements ProtoMessageOrBuilder {
    @Override
    public final ShadedGeneratedMessageLite getDefaultInstanceForType() {
        return (ShadedGeneratedMessageLite) this.message;
    }

    @Override
    public final Object clone() {
        return copyBuilder();
    }

    public MutableMessageWrapper(ShadedGeneratedMessageLite message) {
        super(message);
    }
}
