package unnamed;

import java.io.File;

/**
 * An entry of a DiskCache (the disk LRU cache's Entry): one file per value, whether it has been
 * written whole, and the Editor writing it now.
 */
public final class CacheEntry {
    public final String key;
    public final File[] cleanFiles;
    public boolean readable;
    public Editor currentEditor;

    public CacheEntry(DiskCache cache, String key) {
        this.key = key;
        this.cleanFiles = new File[cache.valueCount];
        for (int i = 0; i < cache.valueCount; i++) {
            cleanFiles[i] = new File(cache.directory, key + "." + i);
        }
    }
}
