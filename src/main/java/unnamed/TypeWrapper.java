package unnamed;

/** Gson's TypeToken for a plain class: the key under which an adapter is looked up. */
public final class TypeWrapper {
    public final Class rawType;

    public TypeWrapper(Class rawType) {
        this.rawType = rawType;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof TypeWrapper && ((TypeWrapper) other).rawType == rawType;
    }

    @Override
    public int hashCode() {
        return rawType.hashCode();
    }

    @Override
    public String toString() {
        return rawType.getName();
    }
}
