package unnamed;

/** Builder of MessageWithSubMessage; all of it is BaseBinding. */
public final class MessageWithSubMessageBuilder extends BaseBinding {
    public MessageWithSubMessageBuilder(MessageWithSubMessage defaultInstance) {
        super(defaultInstance);
    }
}
