package unnamed;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.peldetia.im_app.MainActivity;

import java.util.LinkedHashSet;
import java.util.concurrent.Executors;

/**
 * At most one download is active at a time. activeResourceId and activeRequest are always set and
 * cleared together.
 */
public abstract class PublicResourceDownloader {
	public static final ArgPattern HEX_ID_PATTERN = new ArgPattern("[0-9a-f]{32}");
	public final MainActivity activity;
	public final ResourceKind kind;
	public AppChannel primaryChannel;
	public AppChannel secondaryChannel;
	public TaggedPair activeRequest;
	public String activeResourceId;
	public boolean foreground;
	public boolean notificationOpened;

	public final ThemeWorker helper;

	public PublicResourceDownloader(MainActivity activity, ResourceKind kind) {
		super();
		this.activity = activity;
		this.kind = kind;

		// Only theme imports use a background worker
		ThemeWorker helper;
		if (kind == ResourceKind.THEME) {
			helper = new ThemeWorker();
			helper.activity = activity;
			helper.mainHandler = new Handler(Looper.getMainLooper());
			helper.entries = new LinkedHashSet<>();
			helper.executor = Executors.newSingleThreadExecutor();
		} else {
			helper = null;
		}
		this.helper = helper;
	}

	public final void attach(NalScanner messenger) {
		// Drop any previous channels before registering new ones
		this.detach();
		{
			AppChannel c = new AppChannel(messenger, this.kind.primaryChannelName());
			// The index tells the shared handler class which channel a call came from.
			c.setHandler(new DownloadMethodHandler(this, 0));
			this.primaryChannel = c;
		}
		{
			AppChannel c = new AppChannel(messenger, this.kind.secondaryChannelName());
			c.setHandler(new DownloadMethodHandler(this, 1));
			this.secondaryChannel = c;
		}
	}

	/**
	 * If this intent is resulting from the user opening the status notification, record
	 * that fact, and restore the initial state for the next time the activity is opened.
	 * 
	 * @param intent the intent the activity was started or resumed with
	 */
	public final void handleIntent(Intent intent) {
		if (StringFunctions.areEqual((intent != null) ? intent.getAction() : null, this.kind.notificationAction()))
			try {
				// the data must match the run token of the notification
				String token = RunTokens.validate(intent.getStringExtra("runToken"));
				// A mismatch throws. The catch then returns without marking the notification as
				// opened.
				if (!StringFunctions.areEqual(intent.getDataString(), this.kind.uriScheme() + "://open/" + token))
					throw new IllegalArgumentException("Failed requirement.");
			} catch (IllegalArgumentException notification) {
				return;
			} finally {
				// clear the notification data so it is not handled again
				intent.removeExtra("runToken");
				intent.setData(null);
				intent.setAction(Intent.ACTION_MAIN);
			}
		else
			return; // any other intent is ignored
		this.notificationOpened = true;
		// notify if the channel was set up
		AppChannel c = this.secondaryChannel;
		if (c != null)
			c.invoke("notificationOpen", null, null);
	}

	public final void detach() {
		// Stop any active download before dropping the channels
		String resourceId = this.activeResourceId;
		if (resourceId != null) {
			// Runs before stopDownload, which clears activeResourceId.
			DownloadServiceHelper.stop(
					this.kind,
					resourceId,
					"engineDetached");
			this.stopDownload(resourceId, "engineDetached");
		}

		AppChannel c = this.primaryChannel;
		if (c != null)
			c.setHandler(null);
		// With the channel gone, isCurrentRequest is false for any earlier request.
		this.primaryChannel = null;

		c = this.secondaryChannel;
		if (c != null)
			c.setHandler(null);
		this.secondaryChannel = null;

		ThemeWorker h = this.helper;
		if (h != null)
			h.cancel("engineDetached");
	}

	public final void handleStartDownload(String resourceId, MethodChannelResult result) {
		// Skip following code if the application is busy deleting all of its data
		MainActivity activity = this.activity;
		if (activity.isAccessAllowed()) {
			result.error("dataReset", "Local application data is being cleared", null);
			return;
		}

		// The activity must be in the foreground and the engine attached
		if (!this.foreground || this.primaryChannel == null) {
			result.error("foregroundRequired", "Resume the app to start downloading", null);
			return;
		}

		if (this.activeResourceId != null) {
			result.error("alreadyRunning", "A public resource download is already active", null);
			return;
		} else if (DownloadServiceHelper.isCancelled(activity, this.kind, resourceId)) {
			result.error("cancelled", "This download was cancelled", null);
			return;
		}

		// The request is recorded before the permission prompt, so it stays active while that
		// prompt is pending. The result is not answered on that path.
		TaggedPair request = new TaggedPair(resourceId, result, 2, false);
		this.activeResourceId = resourceId;
		this.activeRequest = request;
		try {
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
					&& PermissionCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
				// ask for the notification permission first
				PermissionCompat.requestPermissions(
						activity,
						new String[] { Manifest.permission.POST_NOTIFICATIONS },
						this.kind.permissionRequestCode());
				return;
			}

			this.startService(request);
		} catch (RuntimeException unavailable) {
			// A RuntimeException from the permission calls or the service fails the request
			// instead of leaving the result unanswered.
			this.failRequest(request, "serviceUnavailable");
		}
	}

	public final void failRequest(TaggedPair request, String code) {
		// only the current request may be failed, and only once
		if (!this.isCurrentRequest(request))
			return;
		this.activeRequest = null;
		this.activeResourceId = null;
		((MethodChannelResult) request.second).error(code, "Unable to start public resource download", null);
	}

	public final boolean isCurrentRequest(TaggedPair request) {
		// The request is compared by identity, so an older request with the same resource id does
		// not match.
		return this.activeRequest == request
				&& StringFunctions.areEqual(this.activeResourceId, (String) request.first)
				&& this.primaryChannel != null
				&& !this.activity.isAccessAllowed();
	}

	public final void startService(TaggedPair request) {
		MainActivity activity = this.activity;
		if (!this.isCurrentRequest(request))
			return;
		else if (!this.foreground) {
			this.failRequest(request, "foregroundRequired");
			return;
		}

		try {
			if (DownloadServiceHelper.canNotify(activity, this.kind))
				DownloadServiceHelper.start(
						activity,
						this.kind,
						new DownloadCallbacks(
								(String) request.first,
								new RequestCallback(this, request, 0),
								new RequestCallback(this, request, 1),
								new IndexedCallback(this, 2, request),
								new IndexedListener(this, 1, request),
								4));
			else {
				this.failRequest(request, "notificationDenied");
				return;
			}
		} catch (RuntimeException unavailable) {
			this.failRequest(request, "serviceUnavailable");
			return;
		}
	}

	public final void stopDownload(String resourceId, String code) {
		// only the active download can be stopped
		if (StringFunctions.areEqual(this.activeResourceId, resourceId)) {
			TaggedPair request = this.activeRequest;
			// The fields are cleared before the service is stopped, so this request is no longer
			// current while stopping.
			this.activeRequest = null;
			this.activeResourceId = null;
			DownloadServiceHelper.stop(
					this.kind,
					resourceId,
					code);
			if (request != null)
				((MethodChannelResult) request.second).error(code, "Public resource download was stopped", null);
		}
	}
}
