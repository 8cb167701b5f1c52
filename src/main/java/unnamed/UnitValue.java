package unnamed;

/** Kotlin's Unit: the one value of functions that return nothing. */
public class UnitValue {
    public static final UnitValue INSTANCE = new UnitValue();
    public static final UnitValue UNIT = INSTANCE;

    UnitValue() {
    }

    /** A whole Dart number (Integer or Long) as a long; anything else is an invalid argument. */
    public static long parseLong(Object value) {
        if (value instanceof Integer || value instanceof Long) {
            return ((Number) value).longValue();
        }
        throw new IllegalArgumentException("Failed requirement.");
    }

    @Override
    public String toString() {
        return "kotlin.Unit";
    }
}
