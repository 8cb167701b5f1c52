package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.LinkedHashMap;

/**
 * The disk LRU cache as its Editor uses it: a directory of entries with valueCount files each,
 * kept in access order.
 */
public final class DiskCache {
    public final File directory;
    public final int valueCount;
    public final LinkedHashMap entries = new LinkedHashMap(0, 0.75f, true);

    public DiskCache(File directory, int valueCount) {
        this.directory = directory;
        this.valueCount = valueCount;
    }

    /**
     * Ends the edit of the entry the editor holds. A finished edit makes the entry readable; an
     * aborted edit of an entry that was never readable deletes its files and the entry.
     */
    public static void completeEdit(DiskCache cache, Object editor, boolean aborted) throws IOException {
        synchronized (cache) {
            Iterator it = cache.entries.values().iterator();
            while (it.hasNext()) {
                CacheEntry entry = (CacheEntry) it.next();
                if (entry.currentEditor != editor) {
                    continue;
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
                    it.remove();
                }
                return;
            }
            throw new IllegalStateException();
        }
    }
}
