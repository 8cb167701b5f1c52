package unnamed;

/**
 * Output variant of an AES-SIV key: TINK and CRUNCHY put a key-id prefix in front of ciphertexts,
 * NO_PREFIX leaves them bare. The serialization names NO_PREFIX after the RAW output prefix type.
 */
public final class AesSivVariant {
    public static final AesSivVariant TINK = new AesSivVariant("TINK");
    public static final AesSivVariant CRUNCHY = new AesSivVariant("CRUNCHY");
    public static final AesSivVariant NO_PREFIX = new AesSivVariant("NO_PREFIX");
    public static final AesSivVariant RAW = NO_PREFIX;

    private final String name;

    private AesSivVariant(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
