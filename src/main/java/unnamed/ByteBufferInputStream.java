package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferInputStream extends InputStream {
  private final ByteBuffer buffer;
  /**
   * -1 means no mark has been set, and reset throws until mark is called.
   */
  private int markPosition = -1;

  public ByteBufferInputStream(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @Override
  public int available() {
    return buffer.remaining();
  }

  @Override
  public synchronized void mark(int readLimit) {
    // readLimit is ignored because the buffer keeps every byte, so the mark stays valid however
    // far reading goes.
    markPosition = buffer.position();
  }

  @Override
  public boolean markSupported() {
    return true;
  }

  @Override
  public int read(byte[] byteArray, int offset, int length) {
    if (!buffer.hasRemaining()) {
      return -1;
    }

    // Clamps to what remains, so a short read returns fewer bytes. For example, length 10 with 4
    // remaining copies and returns 4.
    length = Math.min(length, buffer.remaining());
    buffer.get(byteArray, offset, length);

    return length;
  }

  @Override
  public synchronized void reset() throws IOException {
    if (markPosition == -1) {
      throw new IOException("Cannot reset to unset mark position");
    }
    ((Buffer) buffer).position(markPosition);
  }

  @Override
  public long skip(long count) {
    if (!buffer.hasRemaining()) {
      // At the end of the buffer nothing is skipped.
      return 0;
    }

    // Clamping keeps the int cast below within range, and a negative count skips nothing. The
    // cast to Buffer binds the call to Buffer.position(int) rather than the ByteBuffer override.
    count = Math.max(0, Math.min(count, buffer.remaining()));
    ((Buffer) buffer).position((int) (buffer.position() + count));
    return count;
  }

  @Override
  public int read() {
    if (!buffer.hasRemaining()) {
      return -1;
    }

    // Masking turns a signed byte into 0..255, so -1 can only mean end of stream.
    return buffer.get() & 0xFF;
  }
}
