/*
 * Serves map and current-location requests for a MainActivity and answers each through a
 * MethodResult. locate allows one pending request at a time. It records the session id and a
 * 20-second deadline in the shared LocationCache, posts a timeout on the main thread, then either
 * asks for permission or calls startLocating, which watches app-op changes and registers a
 * listener with each usable provider. Failure paths go through finishWithError, whose release
 * clears the pending request and undoes the timeout, listener and watchers. Both entry points
 * refuse to work unless foreground is true and pluginBinding is set.
 */
package unnamed;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AppOpsManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.peldetia.im_app.MainActivity;

import java.util.ArrayList;
import java.util.List;

public final class LocationPlugin {

  public final MainActivity activity;

  public final Handler handler;

  public final LocationCache state;

  public LocationPlugin(MainActivity activity) {
    this.activity = activity;
    // Main-looper handler, so the timeout runs on the same thread as the location callbacks
    // registered with that looper.
    handler = new Handler(Looper.getMainLooper());
    state = new LocationCache();
    // System services are fetched lazily on first getValue; index 0 supplies the LocationManager
    // and 1 the AppOpsManager, as the casts at their uses show.
    locationManager = new LazyValue(new ServiceInitializer(this, 0));
    appOpsManager = new LazyValue(new ServiceInitializer(this, 1));
  }

  public final LazyValue locationManager;

  public final LazyValue appOpsManager;

  /**
   * The single in-flight request: its first slot holds the session id, second the MethodResult,
   * third the location listener, fourth the app-ops callback and fifth the timeout task.
   */
  public CameraCaptureNode pendingRequest;

  public EventSink pluginBinding;

  public boolean foreground;

  public final void openMap(
      MapProvider urlStyle,
      MapDestination urlFactory,
      MethodResult result
  ) {
    // Opens the URL built for the chosen map app inside that app's package; a launch failure
    // yields success(false) rather than an error.
    if (foreground && pluginBinding != null) {
      try {
        activity.startActivity(
            new Intent(Intent.ACTION_VIEW, Uri.parse(urlFactory.buildUrl(urlStyle)))
                .addCategory(Intent.CATEGORY_DEFAULT)
                .setPackage(urlStyle.packageName())
        );
        result.success(true);
      } catch (RuntimeException ignored) {
        result.success(false);
      }
      return;
    }
    result.error("foregroundRequired",
        "Open the map from the foreground", null);
  }

  public final void locate(String sessionId, MethodResult result) {
    if (!foreground || pluginBinding == null) {
      result.error("foregroundRequired",
          "Open the location page before locating", null);
      return;
    }
    // Only one request may run; a second caller gets alreadyRunning instead of replacing the
    // first.
    if (pendingRequest != null) {
      result.error("alreadyRunning",
          "A location request is already pending", null);
      return;
    }
    if (state.activeId != null) {
      Failures.fail("Failed requirement.");
      return;
    }
    // Claims the session before anything else so checkActive and release can tie later callbacks
    // to this id.
    state.activeId = IdValidator.requireHexId(sessionId);
    // the request expires 20 seconds (in nanoseconds) after it starts
    state.deadlineNanos = (state.startNanos = ((Number) NanoClock.INSTANCE.now()).longValue()) + 20000000000L;
    CameraCaptureNode request = new CameraCaptureNode(sessionId, result);
    pendingRequest = request;
    final LocateTimeout timeoutTask = new LocateTimeout(this, request);
    String active = state.activeId;
    long delayMillis = 0L;
    if (active != null) {
      // Turns the time left until the deadline into a delay, clamped at 0 and rounded up to whole
      // milliseconds; e.g. 19,999,500,000 ns left gives (19,999,500,000 + 999,999) / 1,000,000 =
      // 20,000 ms.
      long remaining = state.deadlineNanos - ((Number) NanoClock.INSTANCE.now()).longValue();
      if (remaining >= 0L) {
        delayMillis = remaining;
      }
      // round the remaining nanoseconds up to whole milliseconds
      delayMillis = (delayMillis + 999999L) / 1000000L;
    }
    handler.postDelayed(timeoutTask, delayMillis);
    // Stored on the request so release can cancel it.
    request.fifth = timeoutTask;
    // SecurityException is caught before the general RuntimeException it extends, so permission
    // failures get their own error code.
    try {
      if (!hasLocationPermission()) {
        final String[] permissions = new String[] {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        };
        // The permission request is keyed by a code derived from the session id; locating is not
        // started here.
        PermissionCompat.requestPermissions(activity, permissions, state.requestCode(sessionId));
      } else {
        startLocating(request);
      }
    } catch (SecurityException ignored) {
      finishWithError(request, "permissionDenied");
    } catch (RuntimeException ignored) {
      finishWithError(request, "serviceUnavailable");
    }
  }

  @SuppressLint({"MissingPermission", "InlinedApi"})
  public final void startLocating(CameraCaptureNode request) {
    // Gives up, reporting why, if the request is no longer current or the session, foreground or
    // binding state has changed since locate.
    if (!checkActive(request)) {
      return;
    }
    boolean hasPermission = hasLocationPermission();
    if (!hasPermission) {
      // With permission missing, the rationale flag separates a plain denial from one the user can
      // no longer be asked about.
      finishWithError(request, PermissionCompat.shouldShowLocationRationale(activity)
          ? "permissionDenied" : "permissionPermanentlyDenied");
      return;
    }
    ArrayList<String> candidates = getEnabledProviders();
    if (candidates.isEmpty()) {
      finishWithError(request, "locationDisabled");
      return;
    }
    // One callback watches both the fine and the coarse location app ops; it is stored on the
    // request so release can stop it.
    final AppOpsCallback appOpsChanged = new AppOpsCallback(this, 1, request);
    request.fourth = appOpsChanged;
    ((AppOpsManager) appOpsManager.getValue()).startWatchingMode(
        AppOpsManager.OPSTR_FINE_LOCATION,
        activity.getPackageName(), appOpsChanged);
    ((AppOpsManager) appOpsManager.getValue()).startWatchingMode(
        AppOpsManager.OPSTR_COARSE_LOCATION,
        activity.getPackageName(), appOpsChanged);

    final LocationUpdateListener listener = new LocationUpdateListener(this, request);
    request.third = listener;

    boolean attached = false;

    // Registers the same listener with every enabled provider on the main looper, with no minimum
    // time or distance; a provider refusing with SecurityException is skipped, and the loop stops
    // once the request stops being current.
    for (String provider : candidates) {
      if (!checkActive(request)) {
        return;
      }
      try {
        ((LocationManager) locationManager.getValue())
            .requestLocationUpdates(provider, 0L, 0F, listener, Looper.getMainLooper());
        attached = true;
      } catch (SecurityException ignored) {}
    }
    // With no provider attached, the error code depends on whether permission is still held.
    if (!attached) {
      finishWithError(request, hasLocationPermission()
          ? "locationDisabled" : "permissionDenied");
    }
  }

  /**
   * Ends any pending request with engineDetached, then unhooks and drops the binding so later
   * calls are refused.
   */
  public final void detach() {
    CameraCaptureNode request = pendingRequest;
    if (request != null) {
      finishWithError(request, "engineDetached");
    }
    EventSink binding = pluginBinding;
    if (binding != null) {
      binding.setHandler(null);
    }
    pluginBinding = null;
  }

  public final boolean checkActive(CameraCaptureNode request) {
    if (!isCurrentRequest(request)) {
      return false;
    }
    final String active = (String) request.first;
    // Reasons are checked in order: an expired session wins over backgrounding, which wins over a
    // missing binding; any reason ends the request.
    String reason = !state.isCurrent(active)
        ? "timeout"
        : !foreground
            ? "backgrounded"
            : pluginBinding == null
                ? "engineDetached"
                : null;
    if (reason != null) {
      finishWithError(request, reason);
    }
    return reason == null;
  }

  public final void finishWithError(
      CameraCaptureNode request,
      String code
  ) {
    // release returns false for a request that has already ended, so its MethodResult receives at
    // most one error from here.
    if (release(request)) {
      ((MethodResult) request.second).error(code,
          "Unable to obtain the current location", null);
    }
  }

  /**
   * Tears down only the current request; the pending slot is cleared first, so a second call for
   * the same request returns false.
   */
  public final boolean release(CameraCaptureNode request) {
    if (!isCurrentRequest(request)) {
      return false;
    }
    pendingRequest = null;
    String active = (String) request.first;
    // Clears the cached session only if it still belongs to this request.
    if (Intrinsics.equal(state.activeId, active)) {
      state.activeId = null;
      state.lastLocation = null;
    }
    LocateTimeout timeoutTask = (LocateTimeout) request.fifth;
    if (timeoutTask != null) {
      handler.removeCallbacks(timeoutTask);
    }
    LocationUpdateListener listener = (LocationUpdateListener) request.third;
    if (listener != null) {
      // Removal failures are ignored so the remaining cleanup still runs.
      try {
        ((LocationManager) locationManager.getValue()).removeUpdates(listener);
      } catch (RuntimeException ignored) {}
    }
    AppOpsCallback appOpsChanged = (AppOpsCallback) request.fourth;
    if (appOpsChanged != null) {
      try {
        ((AppOpsManager) appOpsManager.getValue()).stopWatchingMode(appOpsChanged);
      } catch (RuntimeException ignored) {}
    }
    return true;
  }

  public final boolean isCurrentRequest(CameraCaptureNode request) {
    // Requires the request to be the pending object itself and its session id to still be the
    // active one.
    return pendingRequest == request
        && Intrinsics.equal(state.activeId, (String) request.first);
  }

  /**
   * Either fine or coarse permission is enough.
   */
  public final boolean hasLocationPermission() {
    return PermissionCompat.checkSelfPermission(activity,
        Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
        || PermissionCompat.checkSelfPermission(activity,
            Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
  }

  public final ArrayList getEnabledProviders() {
    List<String> available = ((LocationManager) locationManager.getValue()).getAllProviders();
    // Only gps and network are considered, in that order, and each only if the system lists and
    // enables it.
    Iterable<String> iterable = CollectionUtils.arrayAsList(new String[] {"gps", "network"});
    ArrayList<String> destination = new ArrayList<>();

    for (String provider : iterable) {
      if (available.contains(provider)
          && ((LocationManager) locationManager.getValue()).isProviderEnabled(provider)) {
        // Before Android 12 (S), gps needs fine permission; from S on it is kept with coarse
        // permission alone.
        boolean shouldAdd = !Intrinsics.equal(provider, "gps")
            || PermissionCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) ==
            PackageManager.PERMISSION_GRANTED
            || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S; // S
        if (shouldAdd) {
          destination.add(provider);
        }
      }
    }
    return destination;
  }
}
