package unnamed;

import android.net.Uri;
import android.os.Bundle;

/** androidx's ContentInfoCompat.Builder: the content a view receives. */
public interface ContentPayloadBuilder {
    void setLinkUri(Uri linkUri);

    void setExtras(Bundle extras);

    Object build();
}
