package unnamed;

/** A shared cell holding one fixed value. */
public final class ValueCell {
    public final Object value;

    public ValueCell(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "ValueCell(" + value + ')';
    }
}
