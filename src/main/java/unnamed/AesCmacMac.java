/*
 * Produces a MAC as an output prefix followed by a tag of tagSize bytes, computed by a keyed
 * function built from HMAC key material, from CMAC key material, or passed in directly. Each
 * constructor fixes the function, the tag size and both prefixes once. computeMac then appends the
 * input prefix to the data, asks the function for tagSize bytes and puts the output prefix in
 * front. Legacy variants use one zero byte as input prefix; other variants use none.
 */
package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

/**
 * Computes a tag of tagSize bytes with a keyed function and puts the key's
 * output prefix in front of it.
 */
public final class AesCmacMac implements MacPrimitive {
    /**
     * One zero byte. Legacy keys copy it with Arrays.copyOf, so each instance holds its own array.
     */
    public final static byte[] ZERO_BYTES = new byte[] {0};

    final public BlockCipher mac;
    final public int tagSize;
    final public byte[] outputPrefix;
    // Appended to the data before the tag is computed.
    final public byte[] inputPrefix;

    public AesCmacMac(HmacKeyMaterial key) {
        this.mac = new KeyedHashFunction("HMAC" + key.settings.hashType,
                new SecretKeySpec(key.keyBytes.value.toByteArray(), "HMAC"));
        HmacSettings settings = key.settings;
        this.tagSize = settings.tagSizeBytes;
        this.outputPrefix = key.outputPrefix.toByteArray();
        if (settings.variant.equals(HmacOutputVariant.LEGACY)) {
            this.inputPrefix = Arrays.copyOf(AesCmacMac.ZERO_BYTES, 1);
        } else {
            this.inputPrefix = new byte[0];
        }
    }

    public AesCmacMac(CmacKeyMaterial key) {
        super();
        CmacPrfKey prfKey = CmacPrfKey.create(CmacPrfSettings.forKeySize(key.settings.keySizeBytes), key.keyBytes);
        CmacSettings settings = key.settings;
        this.mac = CmacPrfFactory.create(prfKey);
        this.tagSize = settings.tagSizeBytes;
        this.outputPrefix = key.outputPrefix.toByteArray();
        if (settings.variant.equals(CmacOutputVariant.LEGACY)) {
            this.inputPrefix = Arrays.copyOf(AesCmacMac.ZERO_BYTES, AesCmacMac.ZERO_BYTES.length);
        } else {
            this.inputPrefix = new byte[0];
        }
    }

    public final byte[] computeMac(byte[] data) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, ShortBufferException {
        byte[] input;
        BlockCipher function = this.mac;
        if (this.inputPrefix.length > 0) {
            input = ByteArrays.concat(data, this.inputPrefix);
        } else {
            input = data;
        }

        // Example: with a legacy key and 5 data bytes the function gets 6 bytes ending in 0, and
        // with a 5-byte output prefix and tagSize 16 the result is 21 bytes.
        byte[] tag = function.transform(this.tagSize, input);
        return ByteArrays.concat(this.outputPrefix, tag);
    }

    public AesCmacMac(KeyedHashFunction function, int tagSize) throws InvalidAlgorithmParameterException {
        this.mac = function;
        this.tagSize = tagSize;
        this.outputPrefix = new byte[0];
        this.inputPrefix = new byte[0];
        // Sizes under 10 bytes are rejected, so 9 fails and 10 passes.
        if (tagSize < 10) {
            throw new InvalidAlgorithmParameterException("tag size too small, need at least 10 bytes");
        }
        // Runs the function once on empty input, so a failure from it surfaces from the
        // constructor rather than from the first computeMac.
        function.transform(tagSize, new byte[0]);
    }
}
