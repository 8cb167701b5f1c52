package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * Envelope encryption: each message gets a fresh data-encryption key (DEK) made from the template,
 * the DEK is encrypted with the key-encryption key (KEK) in the key management service, and the
 * ciphertext is the 4-byte length of the encrypted DEK, the encrypted DEK and the payload encrypted
 * with the DEK.
 */
public final class EnvelopeWrapper implements Aead {
    // Associated data of the DEK encryption.
    public static final byte[] constantBytes = new byte[0];
    private final KeyProto dekTemplate;
    private final KmsAead kekAead;

    public EnvelopeWrapper(KeyProto dekTemplate, KmsAead kekAead) {
        this.dekTemplate = dekTemplate;
        this.kekAead = kekAead;
    }

    @Override
    public byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        Registries.Manager manager = Registries.instance.getManager(Aead.class, dekTemplate.getTypeUrl());
        ByteString dek = manager.newKey(dekTemplate.getValue());
        byte[] encryptedDek = kekAead.encrypt(dek.toByteArray(), constantBytes);
        byte[] payload = ((Aead) manager.getPrimitive(dek)).encrypt(plaintext, associatedData);
        return ByteBuffer.allocate(4 + encryptedDek.length + payload.length)
                .putInt(encryptedDek.length).put(encryptedDek).put(payload).array();
    }

    @Override
    public byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        if (ciphertext.length < 4) {
            throw new GeneralSecurityException("invalid ciphertext");
        }
        int dekSize = ByteBuffer.wrap(ciphertext).getInt();
        if (dekSize <= 0 || dekSize > ciphertext.length - 4) {
            throw new GeneralSecurityException("invalid ciphertext");
        }
        byte[] encryptedDek = Arrays.copyOfRange(ciphertext, 4, 4 + dekSize);
        byte[] dek = kekAead.decrypt(encryptedDek, constantBytes);
        Registries.Manager manager = Registries.instance.getManager(Aead.class, dekTemplate.getTypeUrl());
        Aead aead = (Aead) manager.getPrimitive(ByteString.copyFrom(dek, 0, dek.length));
        return aead.decrypt(Arrays.copyOfRange(ciphertext, 4 + dekSize, ciphertext.length), associatedData);
    }
}
