package unnamed;

/**
 * Schema of a message-set message: all its content is extensions and unknown fields, which the
 * lite messages here do not keep, so freezing it freezes the message alone.
 */
public class MessageSetLayout implements CodecSchema {
    public final UnknownFieldsCodec unknownFields;
    public final ExtensionCodec extensions;
    public final GeneratedMessageLite defaultInstance;

    public MessageSetLayout(UnknownFieldsCodec unknownFields, ExtensionCodec extensions, GeneratedMessageLite defaultInstance) {
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.defaultInstance = defaultInstance;
    }

    @Override
    public void makeImmutable(Object message) {
        ((GeneratedMessageLite) message).freeze();
    }
}
