package unnamed;

/** Kotlin's COROUTINE_SUSPENDED: what a suspend function returns when it did suspend. */
public abstract class SuspendMarker {
    public static final Object COROUTINE_SUSPENDED = new Object() {
        @Override
        public String toString() {
            return "COROUTINE_SUSPENDED";
        }
    };
}
