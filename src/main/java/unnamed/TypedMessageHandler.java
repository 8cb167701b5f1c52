package unnamed;

/** Flutter's BasicMessageChannel.MessageHandler: a decoded message and the reply to send. */
public interface TypedMessageHandler {
    void onMessage(Object message, MessageReply reply);
}
