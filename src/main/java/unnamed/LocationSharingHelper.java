/*
 * Starts, extends and stops a location-sharing service by way of two static fields on
 * LocationSharingService: pendingRun holds a session handed over before the service starts, and
 * activeService holds the running instance. Starting is allowed only when both are null, so at
 * most one session is pending or running. Stopping and extending act only when the given run token
 * matches the pending session or the running service's lease. Extending refreshes the timer, stops
 * the service if its lease has lapsed, and otherwise moves the expiry forward and asks the service
 * to renew.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import com.peldetia.im_app.LocationSharingService;

public abstract class LocationSharingHelper {
  public static void startLocationSharing(Context context, LocationSession run) {
    // If a session is already waiting or a service is running, control falls through to
    // Preconditions.fail instead of starting a second one.
    if (LocationSharingService.pendingRun == null && LocationSharingService.activeService == null) {
      // Set before the intent is sent, so the session is already in place when the service starts
      // and looks for it.
      LocationSharingService.pendingRun = run;
      try {
        Intent intent =
            new Intent(context, LocationSharingService.class)
                .setAction("com.peldetia.im_app.LOCATION_START")
                .putExtra("runToken", run.token.runToken);
        // From API 26 (O), the start goes through startForegroundService instead of startService.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
          Api26Helper.startForegroundService(context, intent);
        } else {
          context.startService(intent);
        }
      } catch (RuntimeException e) {
        // Clearing the slot after a failed start keeps later starts from being blocked, and the
        // session's logger receives "serviceUnavailable".
        LocationSharingService.pendingRun = null;
        run.logger.reportFailure("serviceUnavailable");
      }
      return;
    }
    Preconditions.fail("Check failed.");
  }

  public static boolean areNotificationsEnabled(Context context) {
    // If the app-wide notification switch is off, the result is false whatever the channel says.
    if (!new NotificationHelper(context).notificationManager
        .areNotificationsEnabled()) return false;
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      NotificationManager systemService =
          context.getSystemService(NotificationManager.class);
      NotificationChannel channel = Api26Helper.findLocationChannel(systemService);
      // A missing channel counts as enabled; importance 0 (IMPORTANCE_NONE) means the channel is
      // blocked.
      return channel == null || channel.getImportance() != 0;
    }
    return true;
  }

  public static boolean extendLease(long time, String runToken) {
    LocationSharingService service = LocationSharingService.activeService;
    if (service == null) return false;
    ExpiringToken lease = service.lease;
    // A token mismatch, or a service that cannot keep running, returns false without touching the
    // lease.
    if (!lease.matchesToken(runToken) || !service.canKeepRunning()) return false;
    ArgPattern notified = TimerUtil.TOKEN_PATTERN;
    TimerUtil.update(time);
    if (!lease.isActiveFor(runToken)) {
      // The lease is checked again after the timer update; if it is no longer active for this
      // token, the service stops with "leaseExpired".
      service.stopSharing("leaseExpired");
      return false;
    }
    // Push the lease expiry forward from the given time.
    lease.expiresAtMillis = ((Number) LeaseClock.INSTANCE.invoke()).longValue() + time;
    return service.renewLease();
  }

  public static void stopLocationSharing(String runToken, String reason) {
    // getClass throws NullPointerException for a null token before any shared state is read.
    runToken.getClass();
    LocationSession action = LocationSharingService.pendingRun;
    LocationSession pending = null;
    // A pending session with a different token is left in place.
    if (action != null && action.token.runToken.equals(runToken)) {
      pending = action;
    }
    if (pending != null) {
      LocationSharingService.pendingRun = null;
      // The pending session is dropped and its logger receives the stop reason through
      // reportFailure.
      pending.logger.reportFailure(reason);
    }
    LocationSharingService active = LocationSharingService.activeService;
    if (active != null) {
      // A running service whose lease belongs to another token keeps running.
      if (!active.lease.matchesToken(runToken)) active = null;
      if (active != null) {
        active.stopSharing(reason);
      }
    }
  }
}
