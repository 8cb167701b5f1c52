package unnamed;

/** MessageBuilder under the name SingleFieldMessage gives its builder. */
public final class DefaultParser extends MessageBuilder {
    public DefaultParser(int kind, GeneratedMessageLite defaultInstance) {
        super(kind, defaultInstance);
    }
}
