package unnamed;

/**
 * How an HMAC key marks its tags: TINK and CRUNCHY put a key-id prefix in front, LEGACY does too and
 * also appends a zero byte to the data, NO_PREFIX leaves the tag bare.
 */
public enum HmacOutputVariant {
    TINK, CRUNCHY, LEGACY, NO_PREFIX
}
