/*
 * Builds the content URI under which the clipboard image with a given id is served.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

/** content://<package>.clipboard_image/image/<id>, the authority the manifest gives ChatClipboardImageProvider. */
public abstract class ClipboardImageUris {
    public static Uri forId(Context context, String id) {
        // The id is the last path segment, so each image id gets its own URI.
        return new Uri.Builder().scheme("content").authority(context.getPackageName() + ".clipboard_image").appendPath("image").appendPath(id).build();
    }
}
