package unnamed;

/** Builder shared by several message types; kind tells which one. */
public class MessageBuilder extends BaseBinding {
    public final int kind;

    public MessageBuilder(int kind, GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
        this.kind = kind;
    }
}
