package unnamed;

/** The value left in a sparse map's slot whose entry was removed. */
public final class DeletedMarker {
    public static final Object INSTANCE = new Object();
}
