package unnamed;

import java.io.File;
import java.io.IOException;

/** The disk LRU cache as its Editor uses it: a directory of entries with valueCount files each. */
public final class DiskCache {
    public final File directory;
    public final int valueCount;

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends the editor's edit of its entry. A finished edit of a new entry must have written every
     * value, and makes the entry readable; an aborted edit of a new entry deletes what it wrote.
     */
    public static void completeEdit(DiskCache cache, Editor editor, boolean aborted) throws IOException {
        synchronized (cache) {
            CacheEntry entry = (CacheEntry) editor.entry;
            if (entry.currentEditor != editor) {
                throw new IllegalStateException();
            }
            if (!aborted && !entry.readable) {
                boolean[] written = (boolean[]) editor.written;
                for (int i = 0; i < cache.valueCount; i++) {
                    if (!written[i]) {
                        completeEdit(cache, editor, true);
                        throw new IllegalStateException("Newly created entry didn't create value for index " + i);
                    }
                }
            }
            entry.currentEditor = null;
            if (!aborted) {
                entry.readable = true;
            } else if (!entry.readable) {
                for (File file : entry.cleanFiles) {
                    if (file.exists() && !file.delete()) {
                        throw new IOException("failed to delete " + file);
                    }
                }
            }
        }
    }
}
