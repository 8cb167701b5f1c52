package unnamed;

/** Builder of the shaded messages (ShadedGeneratedMessageLite); all of it is BaseBinding. */
public class ShadedMessageBuilder extends BaseBinding {
    public ShadedMessageBuilder(ShadedGeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
