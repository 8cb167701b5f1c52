package unnamed;

/**
 * The AES-GCM-SIV key proto: version (field 1) and key_value (field 2), the shape of
 * VersionedKeyValue, whose parser it shares.
 */
public abstract class AesGcmSivKeyProto {
    public static Parser parser() {
        return VersionedKeyValue.parser();
    }
}
