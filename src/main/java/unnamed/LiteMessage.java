package unnamed;

/**
 * A lite message (as opposed to a builder); every GeneratedMessageLite is one.
 */
public interface LiteMessage extends ProtoMessageOrBuilder, KeyedObject, MessageDefaults {
}
