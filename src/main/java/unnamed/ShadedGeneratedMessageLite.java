package unnamed;

/** GeneratedMessageLite under the name the shaded messages use. */
public abstract class ShadedGeneratedMessageLite extends GeneratedMessageLite {
    public static void registerShadedDefaultInstance(Class<?> type, ShadedGeneratedMessageLite instance) {
        registerDefaultInstance(type, instance);
    }
}
