package unnamed;

/** Makes a new, empty mutable message from the default instance of its type. */
public final class NewInstanceSchema {
    public Object newInstance(Object defaultInstance) {
        return ((GeneratedMessageLite) defaultInstance).j(MethodToInvoke.NEW_MUTABLE_INSTANCE);
    }
}
