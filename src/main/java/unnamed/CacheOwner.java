package unnamed;

import android.content.Context;

/** The media plugin's owner of its caches: the app context and the plugin's thumbnail cache. */
public final class CacheOwner {
    public final Context context;
    private final ThumbnailCache thumbnails;

    public CacheOwner(Context context, ThumbnailCache thumbnails) {
        this.context = context;
        this.thumbnails = thumbnails;
    }

    public final ThumbnailCache cacheManager() {
        return thumbnails;
    }
}
