/*
 * Forwards the receive-content calls to the platform View, converting between ContentPayload and
 * the platform ContentInfo.
 */
package unnamed;

import android.view.ContentInfo;
import android.view.View;

import java.util.Objects;

public abstract class ViewCompatReceiveContent {
    public static String[] getMimeTypes(View view) {
        return view.getReceiveContentMimeTypes();
    }

    public static ContentPayload onReceiveContent(View view, ContentPayload payload) {
        ContentInfo contentInfo = payload.impl.toContentInfo();
        Objects.requireNonNull(contentInfo);
        ContentInfo result = view.performReceiveContent(contentInfo);
        // The platform returns null when the view consumed everything, the same object when it
        // consumed nothing, and otherwise the part that remains, which is wrapped anew.
        return result == null ? null : result == contentInfo ? payload : new ContentPayload(new ContentPayloadApi31(result));
    }
}
