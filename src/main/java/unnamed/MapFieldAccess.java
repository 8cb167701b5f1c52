package unnamed;

/** Map-field handling of the lite runtime. */
public final class MapFieldAccess {
    public void makeImmutable(Object map) {
        if (map instanceof ModifiableMap) {
            ((ModifiableMap) map).mutable = false;
        }
    }
}
