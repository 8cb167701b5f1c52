package unnamed;

/** ExtensionRegistryLite under the name the shaded messages use. */
public final class xo0 extends ExtensionRegistryLite {
}
