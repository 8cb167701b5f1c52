/*
 * Runs a foreground service that shares the device's live location for a time-limited session
 * handed over through the static pendingRun field. onStartCommand accepts a start intent only when
 * its run token matches pendingRun. startBackgroundLeaseAndSampling then installs the lease,
 * checks permissions, notifications and providers, and posts the notification. It also takes a
 * partial wake lock and arms the expiry timer through renewLease before requesting location
 * updates and a rotation sensor. Each accepted location becomes a sample map with bearing, tagged
 * with the run token by emitEvent. Every exit path goes through stopSharing, which tears
 * everything down once and emits a stopped event.
 */
package com.peldetia.im_app;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.view.Display;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.AppOpsListener;
import unnamed.EventEmitter;
import unnamed.ExpiringToken;
import unnamed.KeyValue;
import unnamed.LeaseClock;
import unnamed.LeaseExpiryTask;
import unnamed.SharingLease;
import unnamed.CollectionUtils;
import unnamed.LocationSession;
import unnamed.LocationServiceCompanion;
import unnamed.LocationSharingHelper;
import unnamed.MapBuilder;
import unnamed.NotificationBuilderCompat;
import unnamed.Api26Helper;
import unnamed.Api29Helper;
import unnamed.PermissionException;
import unnamed.Permissions;
import unnamed.Failures;
import unnamed.RotationSensorListener;
import unnamed.NanoClock;
import unnamed.SampleState;
import unnamed.SessionLogger;
import unnamed.TimerUtil;

/**
 * Serves as both the Android service and the listener registered with LocationManager, so the
 * single removeUpdates(this) in stopSharing unregisters every provider at once.
 */
public final class LocationSharingService extends Service implements LocationListener {
    /**
     * Intent actions for starting, for stopping from the notification button, and for opening the
     * main activity from the notification body.
     */
    private static final String ACTION_START =
        "com.peldetia.im_app.LOCATION_START";
    private static final String ACTION_STOP =
        "com.peldetia.im_app.LOCATION_STOP";
    private static final String ACTION_OPEN =
        "com.peldetia.im_app.LOCATION_OPEN";
    /**
     * Extra that carries the run token on start, stop and open intents; a stop request ends the
     * session only when this value matches the lease.
     */
    private static final String EXTRA_RUN_TOKEN = "runToken";
    private static final String CHANNEL_ID = "location_sharing";
    private static final int NOTIFICATION_ID = 43001;
    /**
     * Separate request codes for the open and stop PendingIntents created in
     * startForegroundNotification.
     */
    private static final int OPEN_REQUEST = 43001;
    private static final int STOP_REQUEST = 43002;

    /**
     * Handoff slot that a caller fills before sending ACTION_START; onStartCommand takes it only
     * when its token's runToken equals the intent extra, and clears it only once a start is
     * attempted.
     */
    public static LocationSession pendingRun;
    /**
     * Set to the running instance when a session starts; stopSharing clears it only while it still
     * points to this instance.
     */
    public static LocationSharingService activeService;
    public static final LocationServiceCompanion Companion = new LocationServiceCompanion();

    /**
     * Non-null only while a session is running; while it is set, further start commands are
     * ignored.
     */
    public LocationSession session;
    public PowerManager.WakeLock wakeLock;
    /**
     * Guards stopSharing so teardown and the stopped event happen at most once per session; reset
     * to false when a new session starts.
     */
    public boolean stopped;
    public final Handler handler;
    /**
     * Holds the installed token, the expiry in ms, the clock reading taken at start (lastChecked)
     * and the elapsed-realtime nanos of the last accepted location (updatedAt, -1 when none).
     */
    public final ExpiringToken lease;
    /**
     * Latest sample, sensor reading and bearing; -1 timestamps and null values mark absence, and
     * stopSharing restores exactly these defaults.
     */
    public final SampleState sampleState;
    public LocationManager locationManager;
    public AppOpsManager appOpsManager;
    public SensorManager sensorManager;
    public RotationSensorListener sensorListener;
    /**
     * PendingIntents made for the notification, kept so stopSharing can cancel them and clear the
     * list.
     */
    public final ArrayList pendingIntents;
    /**
     * True once app-op watching has been started, so stopSharing calls stopWatchingMode only when
     * watching began.
     */
    public boolean appOpsWatching;
    /**
     * Runnable posted on the handler for the remaining lease time; renewLease reposts it and
     * stopSharing removes it.
     */
    public final LeaseExpiryTask leaseExpiryTask;
    public final AppOpsListener appOpsListener;

    /**
     * The handler uses the main looper, so the expiry task, sensor events and location updates all
     * arrive on the main thread.
     */
    public LocationSharingService() {
        this.handler = new Handler(Looper.getMainLooper());
        ExpiringToken lease = new ExpiringToken();
        lease.updatedAt = -1L;
        this.lease = lease;
        SampleState sampleState = new SampleState();
        sampleState.sampleElapsedNanos = -1L;
        sampleState.sensorElapsedNanos = -1L;
        sampleState.bearingComputedAt = -1L;
        this.sampleState = sampleState;
        this.pendingIntents = new ArrayList();
        this.leaseExpiryTask = new LeaseExpiryTask(this, 0);
        this.appOpsListener = new AppOpsListener(this);
    }

    @Override
    public final IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public final void onCreate() {
        // System services are looked up once here, and later methods use these fields without null
        // checks.
        super.onCreate();
        LocationManager locationManager =
            (LocationManager)getSystemService(LOCATION_SERVICE);
        this.locationManager = locationManager;
        AppOpsManager appOpsManager =
            getSystemService(AppOpsManager.class);
        this.appOpsManager = appOpsManager;
        SensorManager sensorManager =
            getSystemService(SensorManager.class);
        this.sensorManager = sensorManager;
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int number) {
        // A null intent gives a null token and action, which falls through to the no-request
        // branch below.
        String runToken =
            intent == null ? null
                : intent.getStringExtra(EXTRA_RUN_TOKEN);
        String action = intent == null ? null : intent.getAction();

        // A stop whose token does not match the lease is ignored while a session runs, so a stale
        // button from an older notification cannot end a newer run; on an idle service it simply
        // stops the service.
        if (ACTION_STOP.equals(action)) {
            if (
                runToken != null
                    && lease.matchesToken(runToken)
            ) {
                stopSharing("stopped");
                return Service.START_NOT_STICKY;
            }
            if (session == null) {
                stopSelf(number);
                return Service.START_NOT_STICKY;
            }
            return Service.START_NOT_STICKY;
        }

        // The pending session is used only for ACTION_START with an identical token; for example,
        // pendingRun with runToken "a" and an extra of "b" gives null and leaves pendingRun
        // untouched.
        LocationSession request =
            pendingRun != null
                    && ACTION_START.equals(action)
                    && pendingRun.token.runToken
                        .equals(runToken)
                ? pendingRun : null;

        if (request == null) {
            if (session == null) {
                stopSelf(number);
            }
            return Service.START_NOT_STICKY;
        }

        String activeRunToken =
            request.token.runToken;
        SessionLogger logger = request.logger;

        // A second start while running is ignored, and pendingRun is left in place in that case.
        if (session != null) {
            return Service.START_NOT_STICKY;
        }

        // Consumed before the foreground check, so a refused request cannot be picked up by a
        // later start command.
        pendingRun = null;
        // The request itself decides whether starting in the foreground is allowed; if not, the
        // failure is reported and the service stops without touching the lease.
        if (!(Boolean)request.foregroundAllowed.invoke()) {
            logger.reportFailure("foregroundRequired");
            stopSelf(number);
            return Service.START_NOT_STICKY;
        }

        return startBackgroundLeaseAndSampling(
            logger,
            request,
            activeRunToken,
            number
        );
    }

    /**
     * Installs the lease, then checks and sets things up in a fixed order: permission,
     * notifications, enabled providers, foreground notification, wake lock, lease timer, app-op
     * watchers, a second permission check, location updates and sensors. A PermissionException,
     * SecurityException or any other RuntimeException is reported to the logger and sent to
     * stopSharing with a reason.
     */
    private int startBackgroundLeaseAndSampling(
        SessionLogger logger,
        LocationSession request,
        String runToken,
        int number
    ) {
        SharingLease token = request.token;
        long requestedMillis = request.requestedMillis;
        long durationMillis = token.durationMs;
        if (lease.token != null) {
            Failures.fail("Failed requirement.");
            return 0;
        }
        TimerUtil.requireRunToken(runToken);
        TimerUtil.requireRunToken(token.sessionId);
        TimerUtil.update(durationMillis);
        // The lease clock reading in ms is also stored as lastChecked, which onLocationChanged
        // uses to drop locations taken before this start.
        long now =
            ((Number)LeaseClock.INSTANCE.invoke()).longValue();
        lease.lastChecked = now;
        // The request time must be non-negative and must not lie in the future relative to that
        // clock.
        if (requestedMillis < 0L || requestedMillis > now) {
            Failures.fail("Failed requirement.");
            return 0;
        }
        // Expiry is counted from the request time, not from now; for example, a request at 10_000
        // with a 60_000 duration at now 75_000 gives 70_000, already past, so the start fails as
        // leaseExpired.
        lease.expiresAtMillis = requestedMillis + durationMillis;
        if (lease.expiresAtMillis <= now) {
            logger.reportFailure("leaseExpired");
            stopSelf(number);
            return Service.START_NOT_STICKY;
        }
        // Reset so the first location of this session is not compared with one from an earlier
        // session.
        lease.updatedAt = -1L;
        lease.token = token;

        // Published before the checks, so every failure below reaches stopSharing with a session
        // whose emitter receives the stopped event.
        session = request;
        activeService = this;
        stopped = false;
        try {
            if (!hasLocationPermission()) {
                throw new PermissionException(
                    "permissionDenied"
                );
            }
            if (
                !LocationSharingHelper
                    .areNotificationsEnabled(this)
            ) {
                throw new PermissionException(
                    "notificationDenied"
                );
            }
            // Only GPS and network providers are considered, and at least one of them must be
            // switched on.
            ArrayList providers = getEnabledProviders();
            boolean enabled = false;
            for (
                Object item : providers
            ) {
                if (locationManager.isProviderEnabled((String)item)) {
                    enabled = true;
                    break;
                }
            }
            if (!enabled) {
                throw new PermissionException(
                    "locationDisabled"
                );
            }
            // The notification is posted before the wake lock and location requests; the new
            // session's run token is embedded in its open and stop intents.
            startForegroundNotification(
                runToken
            );
            PowerManager powerManager =
                (PowerManager)getSystemService(
                    Context.POWER_SERVICE
                );
            // The partial wake lock keeps the CPU running with the screen off. Because it is not
            // reference-counted, a single release frees it however many times renewLease acquired
            // it.
            wakeLock =
                powerManager.newWakeLock(
                    PowerManager
                        .PARTIAL_WAKE_LOCK,
                    getPackageName()
                        + ":LocationSharing"
                );
            wakeLock.setReferenceCounted(
                false
            );
            // If the lease has already run out, renewLease has itself called stopSharing, so setup
            // ends here.
            if (!renewLease()) {
                return Service.START_NOT_STICKY;
            }
            // The flag is set before the calls, so stopSharing also stops watching when only the
            // first registration went through.
            appOpsWatching = true;
            // Changes to either the fine or the coarse location app-op for this package are
            // delivered to appOpsListener.
            appOpsManager
                .startWatchingMode(
                    AppOpsManager
                        .OPSTR_FINE_LOCATION,
                    getPackageName(),
                    appOpsListener
                );
            appOpsManager
                .startWatchingMode(
                    AppOpsManager
                        .OPSTR_COARSE_LOCATION,
                    getPackageName(),
                    appOpsListener
                );
            // Permission is checked again because it may have been revoked while the notification
            // and watchers were being set up.
            if (!hasLocationPermission()) {
                throw new PermissionException(
                    "permissionDenied"
                );
            }

            // Each provider is requested on its own; one refused provider does not stop the others.
            boolean requested = false;
            for (
                Object item : providers
            ) {
                String provider = (String)item;
                try {
                    // Asks for updates every 2_000 ms with a 0 m minimum distance, delivered to
                    // onLocationChanged on the main looper.
                    locationManager
                        .requestLocationUpdates(
                            provider,
                            2_000L,
                            0f,
                            this,
                            Looper
                                .getMainLooper()
                        );
                    requested = true;
                } catch (
                    SecurityException ignored
                ) {
                }
            }
            // If every provider refused, the session fails as locationDisabled.
            if (!requested) {
                throw new PermissionException(
                    "locationDisabled"
                );
            }
            registerSensors(runToken);
            // onStarted runs only after every step above has succeeded.
            request.onStarted.invoke();
            return Service.START_NOT_STICKY;
        } catch (PermissionException e) {
            // The logger and the stopped event both receive the exception's own reason.
            logger.reportFailure(e.reason);
            stopSharing(e.reason);
        } catch (SecurityException e) {
            // A SecurityException is logged as permissionDenied but stops the session with the
            // reason permissionLost.
            logger.reportFailure("permissionDenied");
            stopSharing("permissionLost");
        } catch (RuntimeException e) {
            // Any other runtime failure during setup ends the session as serviceUnavailable.
            logger.reportFailure("serviceUnavailable");
            stopSharing("serviceUnavailable");
        }
        // Reached only after a caught failure, by which point stopSharing has already stopped the
        // service.
        return Service.START_NOT_STICKY;
    }

    @Override
    public final void onTaskRemoved(
        Intent rootIntent
    ) {
        // Removing the app's task from recents ends the session.
        stopSharing("taskRemoved");
        super.onTaskRemoved(rootIntent);
    }

    @Override
    public final void onDestroy() {
        // The stopped flag makes this a no-op when an earlier path has already stopped sharing.
        stopSharing("serviceDestroyed");
        super.onDestroy();
    }

    @Override
    public final void onTimeout(
        int startId,
        int fgsType
    ) {
        // Called when the platform's foreground-service time limit runs out; sharing then stops
        // with the reason systemStopped.
        stopSharing("systemStopped");
    }

    /**
     * Coarse permission alone is enough; samples then carry isApproximate set to true.
     */
    public final boolean hasLocationPermission() {
        return Permissions
            .check(
                this,
                Manifest.permission
                    .ACCESS_FINE_LOCATION
            ) == PackageManager
                .PERMISSION_GRANTED
            || Permissions
                .check(
                    this,
                    Manifest.permission
                        .ACCESS_COARSE_LOCATION
                )
                == PackageManager
                    .PERMISSION_GRANTED;
    }

    /**
     * Called from location and provider callbacks. When permission or notifications have been
     * lost, it stops the session as a side effect, so a false result can mean the service is
     * already shutting down.
     */
    public final boolean canKeepRunning() {
        LocationSession value = session;
        if (value == null) {
            return false;
        }
        if (!hasLocationPermission()) {
            stopSharing("permissionLost");
            return false;
        }
        if (
            !LocationSharingHelper
                .areNotificationsEnabled(this)
        ) {
            stopSharing(
                "notificationDenied"
            );
            return false;
        }
        return true;
    }

    @Override
    public final void onLocationChanged(
        Location location
    ) {
        // Without an installed lease token, the location is ignored.
        SharingLease token = lease.token;
        String value =
            token == null ? null
                : token.runToken;
        if (value == null
            || !canKeepRunning()) {
            return;
        }
        // An expired lease ends sharing here as well as through the posted expiry task.
        if (!lease.isActiveFor(value)) {
            stopSharing("leaseExpired");
            return;
        }
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // The abs <= MAX_VALUE tests reject NaN and infinity, because any comparison with NaN is
        // false; for example, a NaN latitude fails the first test and the location is dropped.
        if (
            !(Math.abs(latitude) <= Double.MAX_VALUE)
                || !(-90.0 <= latitude && latitude <= 90.0)
                || !(Math.abs(longitude) <= Double.MAX_VALUE)
                || !(-180.0 <= longitude && longitude <= 180.0)
                || !location.hasAccuracy()
                || !(Math.abs(location.getAccuracy()) <= Float.MAX_VALUE)
        ) {
            return;
        }
        float accuracy = location.getAccuracy();
        // Accuracy must lie within 0 to 100_000 m, and the wall-clock time must be positive.
        if (
            !(0.0F <= accuracy && accuracy <= 100000.0F)
                || location.getTime() <= 0
        ) {
            return;
        }
        long locationNanos =
            location
                .getElapsedRealtimeNanos();
        // After a second lease check, a location is dropped if its elapsed-realtime time predates
        // lastChecked, which is scaled from ms to ns (5_000 ms becomes 5_000_000_000 ns). It is
        // also dropped if it is not newer than the last accepted one, so duplicates from several
        // providers and out-of-order updates are discarded.
        if (!lease.isActiveFor(value)
            || locationNanos
                < lease.lastChecked
                    * 1_000_000
            || locationNanos
                <= lease.updatedAt
        ) {
            return;
        }

        // Recorded before the sample is built, so a later location with the same timestamp is
        // rejected.
        lease.updatedAt = locationNanos;
        double altitude = location.getAltitude();
        // Magnetic declination at this position and time from the platform's field model; a
        // missing or non-finite altitude is replaced by 0 m.
        GeomagneticField field =
            new GeomagneticField(
                (float)location.getLatitude(),
                (float)location
                    .getLongitude(),
                location.hasAltitude()
                        && Math.abs(altitude) <= Double.MAX_VALUE
                    ? (float)altitude
                    : 0f,
                location.getTime()
            );
        double declination =
            field.getDeclination();
        float speed = location.getSpeed();
        // Keys keep insertion order. Speed is null unless it is reported, finite and within 0 to
        // 1000 m/s, and isApproximate is true when only coarse permission is held.
        Map sample =
            MapBuilder.mapOf(new KeyValue[]{
                new KeyValue(
                    "latitude",
                    location.getLatitude()
                ),
                new KeyValue(
                    "longitude",
                    location.getLongitude()
                ),
                new KeyValue(
                    "accuracyMeters",
                    (double)
                        location
                            .getAccuracy()
                ),
                new KeyValue(
                    "sampledAtMs",
                    location.getTime()
                ),
                new KeyValue(
                    "speedMetersPerSecond",
                    location.hasSpeed()
                            && Math.abs(speed) <= Float.MAX_VALUE
                            && 0.0F <= speed
                            && speed <= 1000.0F
                        ? Double.valueOf(speed)
                        : null
                ),
                new KeyValue(
                    "isApproximate",
                    Permissions
                        .check(
                            this,
                            Manifest
                                .permission
                                .ACCESS_FINE_LOCATION
                        )
                        != PackageManager
                            .PERMISSION_GRANTED
                )
            });
        // The sample, its elapsed-realtime time and the declination are saved in sampleState
        // before bearingAt runs; stopSharing resets them.
        sampleState.lastSample = sample;
        sampleState.sampleElapsedNanos =
            location
                .getElapsedRealtimeNanos();
        sampleState.declination = declination;

        long now =
            ((Number)NanoClock
                .INSTANCE
                .now()).longValue();
        // bearingAt can return null, and lastBearing and bearingComputedAt are updated with
        // whatever it returns.
        Double bearing =
            sampleState.bearingAt(
                now
            );
        sampleState.bearingComputedAt = now;
        sampleState.lastBearing = bearing;

        Map withBearing;
        // bearingDegrees is added only to the emitted copy, so the stored lastSample stays without
        // it.
        if (sample.isEmpty()) {
            withBearing = Collections.singletonMap("bearingDegrees", bearing);
        } else {
            LinkedHashMap copy = new LinkedHashMap(sample);
            withBearing = copy;
            copy.put("bearingDegrees", bearing);
        }
        // emitEvent adds the run token, and emits nothing if the session ended in the meantime.
        emitEvent(
            "sample",
            withBearing
        );
    }

    @Override
    public final void onProviderEnabled(
        String provider
    ) {
        // Called only for its side effect of stopping when permission or notifications were lost.
        canKeepRunning();
    }

    @Override
    public final void onProviderDisabled(
        String provider
    ) {
        // Sharing continues while at least one of GPS or network is still on. Turning off GPS with
        // network on returns early; turning off the last one stops with providerDisabled, and a
        // lookup failure counts the same way.
        if (session == null
            || !canKeepRunning()) {
            return;
        }
        try {
            List providers =
                getEnabledProviders();
            if (providers.isEmpty()) {
                stopSharing("providerDisabled");
                return;
            }
            for (
                Object item : providers
            ) {
                if (locationManager.isProviderEnabled(
                    (String)item
                )) {
                    return;
                }
            }
            stopSharing("providerDisabled");
        } catch (RuntimeException ignored) {
            stopSharing("providerDisabled");
        }
    }

    /**
     * Status changes are not used; only enable and disable events and new locations matter.
     */
    @Override
    public final void onStatusChanged(
        String provider,
        int status,
        Bundle extras
    ) {
    }

    /**
     * Replaces any pending expiry task with one due after the remaining lease time, and acquires
     * the wake lock with the same timeout so both end together. For example, 90_000 ms left
     * schedules expiry and a wake-lock timeout 90 s ahead. Zero or negative time stops sharing as
     * leaseExpired and returns false.
     */
    public final boolean renewLease() {
        handler.removeCallbacks(
            leaseExpiryTask
        );
        long remaining =
            lease.getRemainingTime();
        if (remaining <= 0) {
            stopSharing("leaseExpired");
            return false;
        }
        PowerManager.WakeLock lock =
            wakeLock;
        if (lock != null) {
            lock.acquire(remaining);
        }
        handler.postDelayed(
            leaseExpiryTask,
            remaining
        );
        return true;
    }

    /**
     * Returns the GPS and network providers that exist on the device, in that order, without
     * checking whether they are switched on; callers check that with isProviderEnabled. For
     * example, on API 30 with coarse permission only, the result is just network.
     */
    public final ArrayList getEnabledProviders() {
        List providers =
            locationManager
                .getAllProviders();
        Iterable source =
            CollectionUtils.listOf(new String[]{
                LocationManager
                    .GPS_PROVIDER,
                LocationManager
                    .NETWORK_PROVIDER
            });
        ArrayList filtered =
            new ArrayList();
        for (Object item : source) {
            String provider =
                (String)item;
            // GPS needs fine permission before API 31.
            if (providers.contains(
                provider
            )
                && (
                    !LocationManager
                        .GPS_PROVIDER
                        .equals(provider)
                        || Permissions
                            .check(
                                this,
                                Manifest
                                    .permission
                                    .ACCESS_FINE_LOCATION
                            )
                            == PackageManager
                                .PERMISSION_GRANTED
                        || Build.VERSION.SDK_INT >= Build.VERSION_CODES.S
                )) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Tries the rotation vector sensor first and falls back to the geomagnetic rotation vector,
     * keeping the first one that registers, at a 100_000 µs (10 Hz) rate on the main handler. The
     * field is set before registering so stopSharing can find the listener; a failed registration
     * clears it again and unregisters the listener.
     */
    public final void registerSensors(
        String runToken
    ) {
        long startedNanos =
            SystemClock
                .elapsedRealtimeNanos();
        Display display =
            getSystemService(
                    DisplayManager
                        .class
                )
                .getDisplay(
                    Display
                        .DEFAULT_DISPLAY
                );
        // Two 9-element matrices and a 3-element array are allocated once and shared with
        // whichever listener is created.
        float[] rotated =
            new float[9];
        float[] adjusted =
            new float[9];
        float[] orientation =
            new float[3];
        for (int type : new int[]{
            Sensor
                .TYPE_ROTATION_VECTOR,
            Sensor
                .TYPE_GEOMAGNETIC_ROTATION_VECTOR
        }) {
            // A failure in getDefaultSensor is treated like an absent sensor, and the loop moves
            // on to the next type.
            Sensor sensor = null;
            try {
                sensor = sensorManager
                    .getDefaultSensor(
                        type
                    );
            } catch (
                RuntimeException ignored
            ) {
            }
            if (sensor == null) {
                continue;
            }
            RotationSensorListener listener =
                new RotationSensorListener(
                    this,
                    runToken,
                    startedNanos,
                    sensor,
                    rotated,
                    display,
                    adjusted,
                    orientation
                );
            sensorListener = listener;
            try {
                if (
                    sensorManager
                        .registerListener(
                            listener,
                            sensor,
                            100_000,
                            handler
                        )
                ) {
                    return;
                }
            } catch (
                RuntimeException ignored
            ) {
                // Keep location sharing active
                // even if orientation is unavailable.
            }
            sensorListener = null;
            try {
                sensorManager.unregisterListener(
                    listener
                );
            } catch (RuntimeException ignored) {
            }
        }
    }

    /**
     * On API 26+ it creates a quiet channel with sound, vibration and badge off. It then builds an
     * ongoing notification with a tap action that opens the map and a stop button. Finally it
     * moves the service to the foreground, passing the location service type on API 29+.
     */
    public final void startForegroundNotification(
        String runToken
    ) {
        NotificationManager manager =
            getSystemService(
                NotificationManager.class
            );
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 26) {
            Api26Helper.prepareChannel();
            NotificationChannel channel =
                Api26Helper.newLocationChannel();
            Api26Helper.muteSound(
                channel
            );
            Api26Helper.disableVibration(
                channel
            );
            Api26Helper.hideBadge(
                channel
            );
            manager.createNotificationChannel(
                channel
            );
        }

        // Both PendingIntents are immutable and carry the run token in their data URI and extra.
        // The distinct URIs keep intents for different runs from matching each other, so
        // FLAG_UPDATE_CURRENT cannot overwrite another run's token.
        PendingIntent[] intents = new PendingIntent[2];
        PendingIntent open = intents[0] =
            PendingIntent.getActivity(
                this,
                OPEN_REQUEST,
                new Intent(
                    this,
                    MainActivity.class
                )
                    .setAction(
                        ACTION_OPEN
                    )
                    .setData(
                        Uri.parse(
                            "nox-location://open/"
                                .concat(runToken)
                        )
                    )
                    .putExtra(
                        EXTRA_RUN_TOKEN,
                        runToken
                    )
                    .addFlags(
                        Intent
                            .FLAG_ACTIVITY_CLEAR_TOP
                            | Intent
                                .FLAG_ACTIVITY_SINGLE_TOP
                    ),
                PendingIntent
                    .FLAG_UPDATE_CURRENT
                    | PendingIntent
                        .FLAG_IMMUTABLE
            );
        // The stop button sends ACTION_STOP back to this service, where onStartCommand checks its
        // token against the lease.
        PendingIntent stop = intents[1] =
            PendingIntent.getService(
                this,
                STOP_REQUEST,
                new Intent(
                    this,
                    LocationSharingService.class
                )
                    .setAction(
                        ACTION_STOP
                    )
                    .setData(
                        Uri.parse(
                            "nox-location://stop/"
                                .concat(runToken)
                        )
                    )
                    .putExtra(
                        EXTRA_RUN_TOKEN,
                        runToken
                    ),
                PendingIntent
                    .FLAG_UPDATE_CURRENT
                    | PendingIntent
                        .FLAG_IMMUTABLE
            );
        List localPendingIntents =
            CollectionUtils.listOf(
                intents
            );
        pendingIntents.addAll(
            localPendingIntents
        );

        NotificationBuilderCompat builder =
            new NotificationBuilderCompat(
                this,
                CHANNEL_ID
            );
        builder.notification.icon =
            R.drawable
                .ic_location_notification;
        // The title, body and stop label are fixed strings, shortened by limitLength.
        builder.contentTitle =
            NotificationBuilderCompat.limitLength(
                "\u6b63\u5728\u5171\u4eab\u5b9e\u65f6\u4f4d\u7f6e"
            );
        builder.contentText =
            NotificationBuilderCompat.limitLength(
                "\u5173\u95ed\u5730\u56fe\u6216\u9501\u5c4f\u540e\u7ee7\u7eed\u5171\u4eab\uff0c\u70b9\u6b64\u8fd4\u56de\u5730\u56fe"
            );
        builder.contentIntent = open;
        builder.addAction(
            0,
            stop,
            "\u505c\u6b62\u5171\u4eab"
        );
        // The notification is marked ongoing and alerts only once; silent and localOnly suppress
        // sound and keep it off bridged devices.
        builder.addFlag(
            Notification.FLAG_ONGOING_EVENT
        );
        builder.addFlag(
            Notification.FLAG_ONLY_ALERT_ONCE
        );
        builder.silent = true;
        builder.localOnly = true;
        builder.category =
            Notification.CATEGORY_SERVICE;
        Notification notification =
            builder.build();
        // Foreground service types exist only from API 29, so older versions pass 0 and use the
        // plain startForeground call.
        int serviceType =
            sdk >= 29
                ? ServiceInfo
                    .FOREGROUND_SERVICE_TYPE_LOCATION
                : 0;
        if (sdk >= 34) {
            Api29Helper.startForeground(this,
                NOTIFICATION_ID,
                notification,
                serviceType
            );
        } else if (sdk >= 29) {
            Api29Helper.startForeground(this,
                NOTIFICATION_ID,
                notification,
                serviceType
            );
        } else {
            startForeground(NOTIFICATION_ID, notification);
        }
    }

    /**
     * The first call clears session and activeService and drops the lease token if it belongs to
     * the stopped session. It then cancels the expiry task, unregisters the sensor, location and
     * app-op listeners, and releases the wake lock. Finally it cancels the notification intents,
     * removes the notification and stops the service, with each platform call wrapped so one
     * failure does not skip the rest.
     */
    public final void stopSharing(
        String reason
    ) {
        if (stopped) {
            return;
        }
        stopped = true;
        LocationSession stoppedSession =
            session;
        // Cleared first, so callbacks that run during teardown, such as emitEvent or
        // canKeepRunning, see no session.
        session = null;
        if (
            activeService
                == LocationSharingService
                    .this
        ) {
            activeService = null;
        }
        if (stoppedSession != null) {
            String stoppedToken =
                stoppedSession
                    .token
                    .runToken;
            // The lease is cleared only while it still holds this session's token.
            if (lease.matchesToken(stoppedToken)) {
                lease.token = null;
                lease.expiresAtMillis = 0L;
                lease.updatedAt = -1L;
            }
        }
        handler.removeCallbacks(
            leaseExpiryTask
        );
        RotationSensorListener sensorListener =
            this.sensorListener;
        this.sensorListener = null;
        if (sensorListener != null) {
            try {
                sensorManager.unregisterListener(
                        sensorListener
                    );
            } catch (RuntimeException ignored) {
            }
        }
        // These are the same -1 and null defaults that the constructor sets.
        sampleState.lastSample = null;
        sampleState.sampleElapsedNanos = -1L;
        sampleState.sensorSample = null;
        sampleState.sensorElapsedNanos = -1L;
        sampleState.bearingComputedAt = -1L;
        sampleState.lastBearing = null;
        try {
            locationManager
                .removeUpdates(LocationSharingService.this);
        } catch (RuntimeException ignored) {
        }
        if (appOpsWatching) {
            try {
                appOpsManager
                        .stopWatchingMode(
                            appOpsListener
                        );
            } catch (RuntimeException ignored) {
            }
            appOpsWatching = false;
        }
        if (wakeLock != null) {
            try {
                if (
                    wakeLock.isHeld()
                ) {
                    wakeLock.release();
                }
            } catch (RuntimeException ignored) {
            }
        }
        wakeLock = null;
        for (
            Object pendingIntent : pendingIntents
        ) {
            ((PendingIntent)
                    pendingIntent)
                .cancel();
        }
        pendingIntents.clear();
        try {
            stopForeground(
                STOP_FOREGROUND_REMOVE
            );
        } catch (RuntimeException ignored) {
        }
        // Without an id, stopSelf stops the service even if other start commands are still
        // pending.
        stopSelf();
        // The stopped event goes straight to the saved session's emitter, because emitEvent would
        // now see no session; the reason is the string passed in, such as leaseExpired.
        if (stoppedSession != null) {
            stoppedSession.emitter
                .emit(
                    "stopped",
                    MapBuilder.mapOf(new KeyValue[]{
                        new KeyValue(
                            "runToken",
                            stoppedSession
                                .token
                                .runToken
                        ),
                        new KeyValue(
                            "reason",
                            reason
                        )
                    })
                );
        }
    }

    /**
     * Emits through the active session's emitter with runToken added to a copy of the fields, and
     * drops the event silently when no session is running.
     */
    public final void emitEvent(
        String eventName,
        Map fields
    ) {
        LocationSession active =
            session;
        if (active == null) {
            return;
        }
        EventEmitter emitter = active.emitter;
        String runToken = active.token.runToken;
        Map withToken;
        if (fields.isEmpty()) {
            withToken = Collections.singletonMap("runToken", runToken);
        } else {
            LinkedHashMap copy = new LinkedHashMap(fields);
            copy.put("runToken", runToken);
            withToken = copy;
        }
        emitter
            .emit(
                eventName,
                withToken
            );
    }

}
