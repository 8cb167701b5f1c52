package unnamed;

/**
 * Trace helper class; callers read loadMarker only so that it is loaded before they open a section.
 */
public final class TraceHelper {
    public static int loadMarker;
}
