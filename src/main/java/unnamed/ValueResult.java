/*
 * Wraps a result value and prints it; for example, a value that prints as 5 gives "[Result:
 * <Value: 5>]".
 */
package unnamed;

public final class ValueResult {
    public final Object value;

    public ValueResult(ResultValue resultValue) {
        this.value = resultValue;
    }

    @Override
    public final String toString() {
        return "[Result: <" + ("Value: " + this.value) + ">]";
    }
}
