package unnamed;

import android.database.Cursor;
import android.net.Uri;

/**
 * Finds the stored thumbnail of a media item; the cursor holds the thumbnail's file path.
 */
public interface ThumbnailQuery {
    Cursor queryThumbnail(Uri uri);
}
