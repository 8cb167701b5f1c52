/*
 * A shared clip: its description, its URIs, its payload and a release step.
 */
package unnamed;

import android.content.ClipDescription;
import android.net.Uri;

public interface ShareClip {
    ClipDescription getDescription();
    Uri getUri();
    Uri getSourceUri();
    Object getPayload();
    void release();
}
