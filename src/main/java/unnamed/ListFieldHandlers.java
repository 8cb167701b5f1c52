package unnamed;

/** Which runtime the repeated-field handling serves: 0, the lite one (the only one here). */
public final class ListFieldHandlers {
    public static final int MODE = 0;
}
