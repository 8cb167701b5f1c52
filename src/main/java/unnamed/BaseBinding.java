package unnamed;

/**
 * Builder of a lite message. It edits X in place until X is built; the first change after that
 * works on a fresh copy, so a built message never changes.
 */
public class BaseBinding implements ProtoMessageOrBuilder {
    public final GeneratedMessageLite defaultInstance;
    public GeneratedMessageLite X;

    public BaseBinding(GeneratedMessageLite defaultInstance) {
        this.defaultInstance = defaultInstance;
        this.X = newInstance();
    }

    private GeneratedMessageLite newInstance() {
        return (GeneratedMessageLite) defaultInstance.j(MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }

    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return defaultInstance;
    }

    /** Setters call this first. */
    public final void copyOnWrite() {
        if (!X.isMutable()) {
            GeneratedMessageLite copy = newInstance();
            copy.copyFieldsFrom(X);
            X = copy;
        }
    }

    public final GeneratedMessageLite build() {
        X.freeze();
        return X;
    }

    /** A second builder starting from what this one holds now. */
    public final BaseBinding d_2() {
        BaseBinding copy = defaultInstance.newBuilderForType();
        copy.X = build();
        return copy;
    }
}
