package unnamed;

/** Map-field handling per runtime; the full runtime is not on the class path, so full is null. */
public final class MapFieldAccesses {
    public static final MapFieldAccess lite = new MapFieldAccess();
    public static final MapFieldAccess full = null;
}
