package unnamed;

/** Which runtime the map-field handling serves: 0, the lite one (the only one here). */
public final class MapFieldHandlers {
    public static final int MODE = 0;
}
