/*
 * A byte-array output stream that in mode 1 caps its contents at 2097152 bytes (2 MiB), throwing
 * SizeLimitException before a write would pass the cap. In any other mode it behaves as a plain
 * ByteArrayOutputStream. The mode is fixed at construction, and the no-argument constructor uses
 * mode 2, so only the two-argument form can enable the cap. getBuffer and getBufferRef hand out
 * the internal array itself, which may be longer than count.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

public final class LimitedByteArrayStream extends ByteArrayOutputStream {
    public final int mode;

    public LimitedByteArrayStream() {
        super();
        mode = 2;
    }

    public byte[] getBuffer() {
        return this.buf;
    }

    /**
     * Returns the same array as getBuffer, after a null check.
     */
    public byte[] getBufferRef() {
        byte[] bArr = this.buf;
        bArr.getClass();
        return bArr;
    }

    @Override
    public void write(int i) {
        switch (mode) {
            case 1: {
                int max = 1;
                // count is the number of bytes already written. At count 2097152 the room left is
                // 0 and a one-byte write throws; at count 2097151 it succeeds.
                if (max > 2097152 - count) {
                    // sneakyThrow throws by itself, so this throw keyword only satisfies the
                    // compiler.
                    throw sneakyThrow(new SizeLimitException());
                }
                super.write(i);
                return;
            }
            default: {
                super.write(i);
            }
        }
    }

    public LimitedByteArrayStream(int initialSize, int streamMode) {
        super(initialSize);
        mode = streamMode;
    }

    @Override
    public void write(byte[] bArr, int off, int len) {
        switch (mode) {
            case 1: {
                bArr.getClass();
                boolean z = false;
                if (off >= 0 && len >= 0) {
                    // Written as off <= length - len so the range check cannot overflow, as off +
                    // len could.
                    if (off <= bArr.length - len) {
                        z = true;
                    }
                }

                if (z) {
                    // Subtracting from the limit avoids the overflow that count + len could cause.
                    // With count 2097000, a len of 200 exceeds the 152 bytes left, so it throws
                    // before anything is copied.
                    if (len > 2097152 - count) {
                        throw sneakyThrow(new SizeLimitException());
                    }

                    super.write(bArr, off, len);
                } else {
                    // Bad offsets or lengths get a requirement failure instead of the superclass's
                    // index exception.
                    Failures.failRequirement("Failed requirement.");
                }
                return;
            }
            default: {
                super.write(bArr, off, len);
            }
        }
    }

    // Rethrows without wrapping, whether or not the exception is checked
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
