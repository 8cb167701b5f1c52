package unnamed;

/** The message info of one message type, as a MessageFactory hands it out; RawSchemaInfo is one. */
public interface MessageCodec {
}
