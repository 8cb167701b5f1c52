/*
 * Runs at most one location-sharing session for a MainActivity. start records the run token and a
 * pending request, ensureStarted and startService check lease expiry, foreground state and
 * permissions, then LocationSharingHelper starts the service. Each pending request gets at most
 * one reply, a success from started or an error from fail or stopSharing, and isActiveRequest
 * makes calls for stale requests return early. Permission requests return and leave the request
 * pending.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.SystemClock;

import com.peldetia.im_app.LocationSharingService;
import com.peldetia.im_app.MainActivity;

public final class LocationSharingManager {
    public final MainActivity activity;
    /**
     * Set by start and cleared only by fail and stopSharing, so it stays set while the service
     * shares and blocks a second start.
     */
    public String activeRunToken;
    public boolean foregroundActive;
    public SharingRequest pendingRequest;
    public EventSink pluginBinding;

    public LocationSharingManager(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Answered, replaced or stopped requests fail this, as does any request once the binding is
     * gone.
     */
    public final boolean isActiveRequest(SharingRequest request) {
        return this.pendingRequest == request && Intrinsics.areEqual(this.activeRunToken, request.lease.runToken) && this.pluginBinding != null;
    }

    public final void ensureStarted(SharingRequest request) {
        if (!isActiveRequest(request)) {
            return;
        }
        // The lease runs out its duration after the request was made.
        if (SystemClock.elapsedRealtime() >= request.startedAt + request.lease.durationMs) {
            fail(request, "leaseExpired");
            return;
        }
        if (!this.foregroundActive) {
            fail(request, "foregroundRequired");
            return;
        }
        MainActivity mainActivity = this.activity;
        // Fails only when neither location permission is granted; permissionDenied while a
        // rationale should still be shown, otherwise permissionPermanentlyDenied.
        if (PermissionCompat.checkSelfPermission(mainActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && PermissionCompat.checkSelfPermission(mainActivity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
            fail(request, PermissionCompat.shouldShowLocationRationale(mainActivity) ? "permissionDenied" : "permissionPermanentlyDenied");
            return;
        }
        // On Android 13 and later a missing notification permission is requested with code 43003,
        // and the request stays pending.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && PermissionCompat.checkSelfPermission(mainActivity, "android.permission.POST_NOTIFICATIONS") != PackageManager.PERMISSION_GRANTED) {
            PermissionCompat.requestPermissions(mainActivity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 43003);
            return;
        }
        startService(request);
    }

    /**
     * Repeats the lease and foreground checks so it does not rely on ensureStarted having run just
     * before.
     */
    public final void startService(SharingRequest request) {
        if (!isActiveRequest(request)) {
            return;
        }
        SharingLease lease = request.lease;
        if (SystemClock.elapsedRealtime() >= request.startedAt + lease.durationMs) {
            fail(request, "leaseExpired");
            return;
        }
        if (!this.foregroundActive) {
            fail(request, "foregroundRequired");
            return;
        }
        LocationSession locationSession = LocationSharingService.pendingRun;
        MainActivity mainActivity = this.activity;
        if (!LocationSharingHelper.areNotificationsEnabled(mainActivity)) {
            fail(request, "notificationDenied");
            return;
        }
        try {
            LocationSharingHelper.startLocationSharing(mainActivity, new LocationSession(lease, request.startedAt, new SessionLogger(this, request), new StartedCallback(this, request), new EventEmitter(this, request), new ForegroundCheck(this)));
        } catch (RuntimeException unused) {
            // Any RuntimeException from starting the service is reported as serviceUnavailable.
            fail(request, "serviceUnavailable");
        }
    }

    public final void fail(SharingRequest request, String code) {
        if (!isActiveRequest(request)) {
            return;
        }
        // Clearing the token too lets start accept a new run, and a second fail for the same
        // request returns early.
        this.pendingRequest = null;
        this.activeRunToken = null;
        request.result.error(code, "Unable to start location sharing", null);
    }

    /**
     * The service shares now: the start call succeeds, and the run stays active until it stops.
     */
    public final void started(SharingRequest request) {
        if (!isActiveRequest(request)) {
            return;
        }
        // The token is kept, so the run stays active for stopSharing and handleIntent.
        this.pendingRequest = null;
        request.result.success(null);
    }

    public final void handleIntent(Intent intent) {
        if (!Intrinsics.areEqual(intent != null ? intent.getAction() : null, "com.peldetia.im_app.LOCATION_OPEN")) {
            return;
        }
        try {
            ArgPattern timer = TimerUtil.TOKEN_PATTERN;
            String string = TimerUtil.requireRunToken(intent.getStringExtra("runToken"));
            if (Intrinsics.areEqual(this.activeRunToken, string)) {
                LocationSharingService activeService = LocationSharingService.activeService;
                // Emits only when the token matches both this manager's run and the live service's
                // session.
                if (activeService != null && activeService.session.matches(string)) {
                    activeService.emitEvent("notificationOpen", EmptyMap.INSTANCE);
                }
            }
        } catch (IllegalArgumentException unused) {
            // A malformed run token is ignored.
        } finally {
            // Runs even for a malformed token; with the action reset to MAIN, handling this intent
            // again returns at the action check.
            intent.removeExtra("runToken");
            intent.setData(null);
            intent.setAction("android.intent.action.MAIN");
        }
    }

    public final void detach() {
        String str = this.activeRunToken;
        if (str != null) {
            // Stopping with engineDetached also errors any still-pending start before the binding
            // is dropped.
            stopSharing(str, "engineDetached");
        }
        EventSink eventSink = this.pluginBinding;
        if (eventSink != null) {
            eventSink.setHandler(null);
        }
        this.pluginBinding = null;
    }

    public final void start(SharingLease lease, MethodResult result) {
        MainActivity mainActivity = this.activity;
        if (!this.foregroundActive || this.pluginBinding == null) {
            result.error("foregroundRequired", "Start location sharing from the foreground", null);
            return;
        }
        if (this.activeRunToken != null) {
            result.error("alreadyRunning", "A location publisher is already active", null);
            return;
        }
        // Recorded before the permission checks, since fail and isActiveRequest compare against
        // these fields.
        this.activeRunToken = lease.runToken;
        SharingRequest fallbackFrameInfo = new SharingRequest(lease, SystemClock.elapsedRealtime(), result);
        this.pendingRequest = fallbackFrameInfo;
        try {
            if (PermissionCompat.checkSelfPermission(mainActivity, "android.permission.ACCESS_FINE_LOCATION") != PackageManager.PERMISSION_GRANTED && PermissionCompat.checkSelfPermission(mainActivity, "android.permission.ACCESS_COARSE_LOCATION") != PackageManager.PERMISSION_GRANTED) {
                // Requests both location permissions with code 43002 and returns, leaving the
                // request pending.
                PermissionCompat.requestPermissions(mainActivity, new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"}, 43002);
                return;
            }
            ensureStarted(fallbackFrameInfo);
        } catch (RuntimeException unused) {
            fail(fallbackFrameInfo, "permissionDenied");
        }
    }

    public final void stopSharing(String runToken, String code) {
        if (Intrinsics.areEqual(this.activeRunToken, runToken)) {
            // State is cleared before stopping the service and replying, so later fail or started
            // calls for this request return early; a request already answered by started gets no
            // second reply.
            SharingRequest fallbackFrameInfo = this.pendingRequest;
            this.pendingRequest = null;
            this.activeRunToken = null;
            LocationSession locationSession = LocationSharingService.pendingRun;
            LocationSharingHelper.stopLocationSharing(runToken, code);
            if (fallbackFrameInfo != null) {
                fallbackFrameInfo.result.error(code, "Location sharing was stopped", null);
            }
        }
    }
}
