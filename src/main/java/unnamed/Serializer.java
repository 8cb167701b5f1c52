package unnamed;

/**
 * Function object of the AES-SIV serialization; kind says which of its four functions it is
 * (0 parameters serializer, 1 parameters parser, 2 key serializer, 3 key parser).
 */
public final class Serializer {
    public final int kind;

    public Serializer(int kind) {
        this.kind = kind;
    }

    /** Rejects an argument: throws IllegalArgumentException with the message. */
    public static void reportError(String message) {
        throw new IllegalArgumentException(message);
    }
}
