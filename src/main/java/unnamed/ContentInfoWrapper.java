/*
 * Wraps a platform InputContentInfo and forwards each call to it unchanged, so callers read the
 * content URI, link URI and description, and request read access, through one object.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

/** androidx's InputContentInfoCompat: content an IME commits, with its read permission. */
public final class ContentInfoWrapper {
    public final InputContentInfo info;

    public ContentInfoWrapper(InputContentInfo info) {
        this.info = info;
    }

    /**
     * The platform grants read access to the content URI here, so this runs before the URI is
     * opened.
     */
    public void requestPermission() {
        info.requestPermission();
    }

    public Object unwrap() {
        return info;
    }

    public ClipDescription getDescription() {
        return info.getDescription();
    }

    public Uri getContentUri() {
        return info.getContentUri();
    }

    public Uri getLinkUri() {
        return info.getLinkUri();
    }
}
