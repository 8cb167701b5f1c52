package unnamed;

import android.content.ClipData;
import android.net.Uri;
import android.os.Bundle;

/** The content builder before API 31: the clip, where it came from, its link and extras. */
public final class ContentPayloadBuilderCompat implements ContentPayloadBuilder {
    public ClipData clip;
    public int source;
    public Uri linkUri;
    public Bundle extras;

    @Override
    public void setLinkUri(Uri linkUri) {
        this.linkUri = linkUri;
    }

    @Override
    public void setExtras(Bundle extras) {
        this.extras = extras;
    }

    // Before API 31 a view receives the clip itself.
    @Override
    public Object build() {
        return clip;
    }
}
