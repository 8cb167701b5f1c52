package unnamed;

/** flutter_secure_storage's value cipher. */
public interface StorageCipher {
    byte[] encrypt(byte[] input) throws Exception;
}
