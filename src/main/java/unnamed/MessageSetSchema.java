package unnamed;

/** MessageSetLayout as MessageInfoCache builds it, with the lite extension handling. */
public final class MessageSetSchema extends MessageSetLayout {
    public MessageSetSchema(FieldSetHandler unknownFields, MessageDefaults defaultInstance) {
        super(unknownFields, ExtensionHandlers.DEFAULT, (GeneratedMessageLite) defaultInstance);
    }
}
