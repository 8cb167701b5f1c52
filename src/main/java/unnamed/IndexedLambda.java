package unnamed;

/**
 * A lambda chosen by kind. Kind 15 loads the platform Consumer class through the given class
 * loader (null when that loader does not have it), which window extensions need to call back.
 */
public final class IndexedLambda implements Callable {
    public final int kind;
    public final Object target;

    public IndexedLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public Object call() {
        switch (kind) {
            case 15:
                try {
                    return ((ClassLoader) target).loadClass("java.util.function.Consumer");
                } catch (ClassNotFoundException e) {
                    return null;
                }
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
