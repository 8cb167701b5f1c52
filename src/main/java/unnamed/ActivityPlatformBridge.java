/*
 * Passes the activity and resource kind straight to the PublicResourceDownloader constructor,
 * adding no behaviour of its own.
 */
package unnamed;

import com.peldetia.im_app.MainActivity;

public final class ActivityPlatformBridge extends PublicResourceDownloader {
	public ActivityPlatformBridge(MainActivity mainActivity, ResourceKind matrixCall) {
		super(mainActivity, matrixCall);
	}
}
