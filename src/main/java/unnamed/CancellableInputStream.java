/*
 * Wraps a stream so that each read first asks the holder whether the task is still active, letting
 * a cancelled task stop between chunks.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** An input stream that stops with the share task's cancellation before each read. */
public final class CancellableInputStream extends FilterInputStream {
    public final ResultHolder holder;

    public CancellableInputStream(InputStream in, ResultHolder holder) {
        super(in);
        this.holder = holder;
    }

    @Override
    public int read() throws IOException {
        // Checked before delegating, so no byte is pulled once the task is cancelled.
        holder.ensureActive();
        return super.read();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        // FilterInputStream's one-argument read(byte[]) routes through this method, so it is
        // checked too.
        holder.ensureActive();
        return super.read(buffer, offset, length);
    }
}
