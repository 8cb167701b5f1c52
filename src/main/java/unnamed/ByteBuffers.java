package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

/**
 * Makes ByteBuffers of image data for the decoders: a file is mapped, a stream read to its end.
 */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    public static ByteBuffer fromFile(File file) throws IOException {
        long length = file.length();
        // A file too big for one buffer, or one that vanished (length 0), cannot be mapped.
        if (length > Integer.MAX_VALUE) {
            throw new IOException("File too large to map into memory");
        }
        if (length == 0) {
            throw new IOException("File unsuitable for memory mapping");
        }
        try (RandomAccessFile raf = new RandomAccessFile(file, "r"); FileChannel channel = raf.getChannel()) {
            // The mapping stays valid after the channel is closed.
            return channel.map(FileChannel.MapMode.READ_ONLY, 0, length).load();
        }
    }

    public static ByteBuffer fromStream(InputStream stream) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream(16384);
        byte[] buffer = new byte[16384];
        int n;
        while ((n = stream.read(buffer)) >= 0) {
            out.write(buffer, 0, n);
        }
        byte[] bytes = out.toByteArray();
        // A direct buffer, as the platform decoder reads it without another copy.
        return ByteBuffer.allocateDirect(bytes.length).put(bytes).position(0);
    }
}
