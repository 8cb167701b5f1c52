/*
 * Wraps an already-built platform ContentInfo. toContentInfo hands the same object back, and
 * toString names it.
 */
package unnamed;

import android.view.ContentInfo;

/** A ContentPayload held as the platform's ContentInfo (API 31+). */
public final class ContentPayloadApi31 implements ContentPayloadImpl {
    public final ContentInfo info;

    public ContentPayloadApi31(ContentInfo info) {
        this.info = info;
    }

    @Override
    public ContentInfo toContentInfo() {
        return info;
    }

    @Override
    public String toString() {
        return "ContentInfoCompat{" + info + "}";
    }
}
