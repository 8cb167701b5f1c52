package unnamed;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CMAC (RFC 4493) as a pseudo-random function: transform(n, data) gives the first n bytes of
 * the 16-byte CMAC of data. The block cipher is the JDK's AES.
 */
public final class CmacPrfFactory implements BlockCipher {
    private static final int BLOCK = 16;
    private final SecretKeySpec key;

    private CmacPrfFactory(byte[] key) {
        KeyValidators.validateAesKeySize(key.length);
        this.key = new SecretKeySpec(key, "AES");
    }

    public static CmacPrfFactory create(CmacPrfKey key) {
        return new CmacPrfFactory(key.keyBytes.value.toByteArray());
    }

    @Override
    public byte[] transform(int outputLength, byte[] data) throws InvalidAlgorithmParameterException,
            InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException {
        if (outputLength > BLOCK) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        Cipher aes;
        try {
            aes = Cipher.getInstance("AES/ECB/NoPadding");
        } catch (NoSuchPaddingException e) {
            throw new NoSuchAlgorithmException(e);
        }
        aes.init(Cipher.ENCRYPT_MODE, key);
        byte[] k1 = doubled(aes.doFinal(new byte[BLOCK]));
        byte[] k2 = doubled(k1);
        int blocks = Math.max(1, (data.length + BLOCK - 1) / BLOCK);
        int lastStart = (blocks - 1) * BLOCK;
        // A complete last block is masked with K1; a partial or empty one is padded with 10..0 and
        // masked with K2.
        byte[] last = new byte[BLOCK];
        byte[] mask;
        if (data.length > 0 && data.length % BLOCK == 0) {
            System.arraycopy(data, lastStart, last, 0, BLOCK);
            mask = k1;
        } else {
            System.arraycopy(data, lastStart, last, 0, data.length - lastStart);
            last[data.length - lastStart] = (byte) 0x80;
            mask = k2;
        }
        byte[] state = new byte[BLOCK];
        for (int i = 0; i < lastStart; i += BLOCK) {
            for (int j = 0; j < BLOCK; j++) {
                state[j] ^= data[i + j];
            }
            state = aes.doFinal(state);
        }
        for (int j = 0; j < BLOCK; j++) {
            state[j] ^= (byte) (last[j] ^ mask[j]);
        }
        return Arrays.copyOf(aes.doFinal(state), outputLength);
    }

    // Multiplication by x in GF(2^128): shift left one bit, folding a carry back in as 0x87.
    private static byte[] doubled(byte[] block) {
        byte[] out = new byte[BLOCK];
        for (int i = 0; i < BLOCK; i++) {
            int next = i + 1 < BLOCK ? (block[i + 1] & 0xff) >>> 7 : 0;
            out[i] = (byte) ((block[i] << 1) | next);
        }
        if ((block[0] & 0x80) != 0) {
            out[BLOCK - 1] ^= (byte) 0x87;
        }
        return out;
    }
}
