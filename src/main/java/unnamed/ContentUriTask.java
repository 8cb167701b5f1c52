package unnamed;

import android.net.Uri;

import com.peldetia.im_app.MainActivity;

/**
 * Describes a document the picker returned ({uri, displayName, size, provider}): kind 0 a
 * document picked for reading, kind 1 a location created for writing.
 */
public final class ContentUriTask implements StorageWork {
    public final MainActivity activity;
    public final Uri uri;
    public final int kind;

    public ContentUriTask(MainActivity activity, Uri uri, int kind) {
        this.activity = activity;
        this.uri = uri;
        this.kind = kind;
    }

    @Override
    public Object supply() {
        return activity.describeDocument(uri);
    }
}
