package unnamed;

import java.io.Closeable;
import java.io.IOException;

/** okio's Source: bytes read into the caller's array, -1 at the end. */
public interface ByteSource extends Closeable {
    int read(byte[] sink, int offset, int byteCount) throws IOException;
}
