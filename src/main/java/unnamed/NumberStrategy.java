package unnamed;

/**
 * How a JSON number is read when the target type does not say: DOUBLE reads every number as a
 * Double.
 */
public enum NumberStrategy {
    DOUBLE;

    public Number readNumber(JsonReaderWrapper reader) {
        return reader.nextDouble();
    }
}
