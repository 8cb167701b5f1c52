package unnamed;

/**
 * Shared DEFAULT constant, the DefaultKey singleton, visible to every implementor.
 */
public interface Defaults {
	public static final DefaultKey DEFAULT = DefaultKey.INSTANCE;
	// DefaultsHolder reads the same singleton under this name.
	public static final Defaults INSTANCE = DEFAULT;
}
