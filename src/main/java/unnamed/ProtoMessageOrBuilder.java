package unnamed;

/**
 * What lite messages and their builders share: the default instance of their message type.
 */
public interface ProtoMessageOrBuilder {
    GeneratedMessageLite getDefaultInstanceForType();
}
