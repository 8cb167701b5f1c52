package unnamed;

/** Makes the shared marker cells. */
public abstract class Symbols {
    public static ValueCell create(Object value) {
        return new ValueCell(value);
    }
}
