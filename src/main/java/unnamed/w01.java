package unnamed;

/** GeneratedMessageLite under the name the shaded messages use. */
public abstract class w01 extends GeneratedMessageLite {
    public static void w(Class<?> type, w01 instance) {
        registerDefaultInstance(type, instance);
    }
}
