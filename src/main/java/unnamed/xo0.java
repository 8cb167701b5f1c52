package unnamed;

/** ExtensionRegistryLite under the name the shaded messages use. */
public final class xo0 extends ExtensionRegistryLite {
    private static final xo0 EMPTY = new xo0();

    /** The empty registry, which every parse here passes along. */
    public static xo0 a() {
        return EMPTY;
    }
}
