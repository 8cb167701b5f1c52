package unnamed;

/** MapProvider's companion: reads a provider from a channel argument. */
public final class MapProviderCompanion {
    /** An unknown or non-string provider throws IllegalArgumentException (invalidArguments). */
    public static MapProvider parse(Object value) {
        for (MapProvider provider : MapProvider.values()) {
            if (provider.id.equals(value)) {
                return provider;
            }
        }
        throw new IllegalArgumentException("Unknown map provider");
    }
}
