/*
 * Builds the platform ContentInfo on API 31 and later: the constructor starts a
 * ContentInfo.Builder from the clip and source, each setter forwards to it, and build returns its
 * result.
 */
package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;
import android.view.ContentInfo;

/** The content builder on API 31 and later: the platform ContentInfo. */
public final class ContentPayloadBuilderApi31 implements ContentPayloadBuilder {
    public final ContentInfo.Builder builder;

    public ContentPayloadBuilderApi31(ClipData clip, int source) {
        this.builder = new ContentInfo.Builder(clip, source);
    }

    @Override
    public void setLinkUri(Uri linkUri) {
        builder.setLinkUri(linkUri);
    }

    @Override
    public void setExtras(Bundle extras) {
        builder.setExtras(extras);
    }

    /**
     * Returned as Object so callers treat this result and the compat builder's bare ClipData
     * through one interface.
     */
    @Override
    public Object build() {
        return builder.build();
    }
}
