package unnamed;

/**
 * The one Defaults value; Defaults.DEFAULT and DefaultsHolder.DEFAULT both point at INSTANCE.
 */
public final class DefaultKey implements Defaults {
    public static final DefaultKey INSTANCE = new DefaultKey();

    private DefaultKey() {
    }
}
