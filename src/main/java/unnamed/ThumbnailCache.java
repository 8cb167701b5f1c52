package unnamed;

import android.content.Context;

import java.io.File;

/** The media plugin's own cache of thumbnails, one directory under the app's cache. */
public final class ThumbnailCache {
    public final String directoryName;

    public ThumbnailCache(String directoryName) {
        this.directoryName = directoryName;
    }

    public final void clear(Context context) {
        File[] files = new File(context.getCacheDir(), directoryName).listFiles();
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
