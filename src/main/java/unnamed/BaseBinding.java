package unnamed;

/**
 * Builder of a lite message. It edits message in place until message is built; the first change
 * after that works on a fresh copy, so a built message never changes.
 */
public class BaseBinding implements ProtoMessageOrBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite message;

    public BaseBinding(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.message = newInstance();
    }

    private GeneratedMessageLite newInstance() {
        return (GeneratedMessageLite) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    /** Setters call this first. */
    public final void copyOnWrite() {
        if (!message.isMutable()) {
            GeneratedMessageLite copy = newInstance();
            copy.copyFieldsFrom(message);
            message = copy;
        }
    }

    public final GeneratedMessageLite build() {
        message.freeze();
        return message;
    }

    /** A second builder starting from what this one holds now. */
    public final BaseBinding copyBuilder() {
        BaseBinding copy = defaultInstance.newBuilderForType();
        copy.message = build();
        return copy;
    }
}
