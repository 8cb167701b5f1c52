package unnamed;

/**
 * The output prefix type of a key in a keyset: TINK and CRUNCHY prefix 0x01 or 0x00 and the key id,
 * LEGACY does as CRUNCHY and also changes the input, RAW adds nothing.
 */
public enum OutputPrefixType {
    UNKNOWN_PREFIX(0), TINK(1), LEGACY(2), RAW(3), CRUNCHY(4);

    private final int value;

    OutputPrefixType(int value) {
        this.value = value;
    }

    /** The field value in the wire format. */
    public int code() {
        return value;
    }

    public int number() {
        return value;
    }

    /** The type for a field value; values this enum does not know give null. */
    public static OutputPrefixType forNumber(int value) {
        for (OutputPrefixType type : values()) {
            if (type.value == value) {
                return type;
            }
        }
        return null;
    }
}
