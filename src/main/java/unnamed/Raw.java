package unnamed;

import java.nio.ByteBuffer;

/**
 * The prefix that a key's outputs carry: 0x01 and the big-endian key id for TINK keys, 0x00 and
 * the key id for LEGACY and CRUNCHY keys, nothing for RAW keys.
 */
public final class Raw extends ByteSequence {
    public static final Raw EMPTY_PREFIX = new Raw(new byte[0]);

    private Raw(byte[] bytes) {
        super(bytes);
    }

    public static Raw tinkPrefix(Integer keyId) {
        return new Raw(ByteBuffer.allocate(5).put((byte) 1).putInt(keyId).array());
    }

    public static Raw legacyPrefix(Integer keyId) {
        return new Raw(ByteBuffer.allocate(5).put((byte) 0).putInt(keyId).array());
    }

    public byte[] getBytes() {
        return toByteArray();
    }
}
