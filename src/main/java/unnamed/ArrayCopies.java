package unnamed;

/** Kotlin's Array.copyInto. */
public abstract class ArrayCopies {
    /** Copies source[start..end) into destination at destinationOffset; the ranges may overlap. */
    public static Object[] copyInto(Object[] source, Object[] destination, int destinationOffset, int start, int end) {
        System.arraycopy(source, start, destination, destinationOffset, end - start);
        return destination;
    }
}
