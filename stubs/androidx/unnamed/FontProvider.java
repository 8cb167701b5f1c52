package unnamed;

/**
 * Stand-in for androidx core's downloadable-font provider lookup, as emoji2 calls it: finds the
 * provider app that serves a font request. Font provider apps come with Google's services, which
 * the host does not have, so no provider is found and emoji2 reports the font as unavailable.
 */
public final class FontProvider {
    public static ProviderResult find(Object request) {
        return null;
    }
}
