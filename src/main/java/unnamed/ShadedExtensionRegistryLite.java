package unnamed;

/** ExtensionRegistryLite under the name the shaded messages use. */
public final class ShadedExtensionRegistryLite extends ExtensionRegistryLite {
    private static final ShadedExtensionRegistryLite EMPTY = new ShadedExtensionRegistryLite();

    /** The empty registry, which every parse here passes along. */
    public static ShadedExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }
}
