/*
 * Each sensor callback first checks that this listener is still the service's current listener and
 * that its lease key is current. A matching but inactive lease stops sharing. onSensorChanged
 * converts a rotation vector into a rotation matrix, remaps it to the display rotation and takes
 * the azimuth in degrees. publishBearing then folds the bearing into the service's shared
 * SampleState. When the bearing has moved enough, it emits a "sample" map that copies the last
 * location sample and adds bearingDegrees. Unreliable, malformed or non-finite events publish a
 * null bearing instead, which can clear a previously emitted one.
 */
package unnamed;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.Display;

import com.peldetia.im_app.LocationSharingService;

import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

// Turns rotation vector events into bearing samples while this listener holds the sharing lease
public final class RotationSensorListener implements SensorEventListener {

    public final LocationSharingService service;
    public final String leaseKey;
    /**
     * Events stamped before this time are dropped by publishBearing.
     */
    public final long startTime;
    public final Sensor sensor;
    /**
     * These three arrays are output buffers overwritten on every accepted event, so they must not
     * be shared with another listener running at the same time.
     */
    public final float[] rotationMatrix;
    public final Display display;
    public final float[] remappedMatrix;
    public final float[] orientationAngles;

    public RotationSensorListener(LocationSharingService locationSharingService, String string, long l, Sensor sensor, float[] fArray, Display display, float[] fArray2, float[] fArray3) {
        this.service = locationSharingService;
        this.leaseKey = string;
        this.startTime = l;
        this.sensor = sensor;
        this.rotationMatrix = fArray;
        this.display = display;
        this.remappedMatrix = fArray2;
        this.orientationAngles = fArray3;
    }

    /**
     * The identity check comes first, so a replaced listener returns false without touching the
     * lease. Only the current holder of a matching but expired lease stops sharing.
     */
    public final boolean isLeaseValid() {
        ExpiringToken expiringToken = this.service.lease;
        if (!(this == this.service.sensorListener)) return false;
        if (!expiringToken.matchesToken(this.leaseKey)) return false;
        if (!expiringToken.isActiveFor(this.leaseKey)) {
            this.service.stopSharing("leaseExpired");
            return false;
        }
        return true;
    }

    /**
     * l is compared with NanoClock's now, so callers pass timestamps on that same nanosecond
     * clock. d may be null for an unknown bearing.
     */
    public final void publishBearing(Double d, long l) {
        if (l < this.startTime) return;
        SampleState sampler = this.service.sampleState;
        long now = ((Number) NanoClock.INSTANCE.now()).longValue();
        Map object = null;
        // Timestamps older than the last accepted sensor sample, or later than now, are ignored.
        // This keeps sensorElapsedNanos from moving backwards.
        if (l >= sampler.sensorElapsedNanos && l <= now) {
            sampler.sensorElapsedNanos = l;
            // NaN and infinities fail the abs test and are stored as null.
            sampler.sensorSample = d == null || !(Math.abs(d.doubleValue()) <= Double.MAX_VALUE) ? null : d;
            Map sample = sampler.lastSample;
            if (sample != null) {
                long sampleNanos = sampler.sampleElapsedNanos;
                // Only use samples younger than 30 s and emit at most every 100 ms
                if (sampleNanos <= now && now - sampleNanos < 30000000000L && now - sampler.bearingComputedAt >= 100000000L) {
                    Double bearing = sampler.bearingAt(now);
                    Double previous = sampler.lastBearing;
                    double diff;
                    // Emit only when the bearing changed by at least one degree
                    if ((bearing == null ? previous != null : previous == null || bearing.doubleValue() != previous.doubleValue())
                            && (bearing == null
                                    || previous == null
                                    || !(Math.min(diff = Math.abs(bearing.doubleValue() - previous.doubleValue()), 360.0 - diff) < 1.0))) {
                        // Reached also when the bearing switches between null and a value. For
                        // example, a previous bearing of 359.5 and a new one of 0.2 give a diff of
                        // 359.3 and a wrapped diff of 0.7, which is under 1, so nothing is
                        // emitted.
                        sampler.bearingComputedAt = now;
                        sampler.lastBearing = bearing;
                        // A non-empty sample is copied before bearingDegrees is added, leaving
                        // lastSample itself unchanged.
                        if (sample.isEmpty()) {
                            object = Collections.singletonMap("bearingDegrees", bearing);
                        } else {
                            Map withBearing = new LinkedHashMap(sample);
                            withBearing.put("bearingDegrees", bearing);
                            object = withBearing;
                        }
                    }
                }
            }
        }
        // The sampler state is already updated at this point, even if the service cannot keep
        // running and nothing is emitted.
        if (object != null && this.service.canKeepRunning()) {
            this.service.emitEvent("sample", object);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int n) {
        boolean bl = this.isLeaseValid();
        if (!bl) return;
        if (!sensor.equals(this.sensor)) return;
        // Accuracy below 1 (unreliable or no contact) publishes a null bearing stamped with the
        // current elapsed realtime.
        if (n >= 1) return;
        this.publishBearing(null, SystemClock.elapsedRealtimeNanos());
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        boolean bl2 = this.isLeaseValid();
        if (!bl2) return;
        if (!Intrinsics.areEqual(event.sensor, this.sensor)) return;
        int n = event.accuracy;
        Double bearing = null;
        invalid: {
            // Low accuracy or fewer than three values fall through to the null publish at the end.
            if (n >= 1) {
                float[] values = event.values;
                if (values.length >= 3) {
                    // Reject events whose rotation vector holds a non-finite component
                    IntSpan indices = IntSpans.until(0, Math.min(4, values.length));
                    if (!(indices instanceof Collection) || !((Collection) indices).isEmpty()) {
                        Iterator iterator = indices.iterator();
                        while (((IntSpanIterator) iterator).hasMore) {
                            int index = ((IntSpanIterator) iterator).nextInt();
                            if (!(Math.abs(event.values[index]) <= Float.MAX_VALUE)) {
                                // Leaves the labelled block and goes to the null publish below.
                                break invalid;
                            }
                        }
                    }
                    SensorManager.getRotationMatrixFromVector(this.rotationMatrix, event.values);
                    Integer rotation;
                    if (this.display != null) {
                        rotation = this.display.getRotation();
                    } else {
                        rotation = null;
                    }
                    // Remap the device axes to the current display rotation
                    KeyValue axes;
                    // Display rotations 1, 2 and 3 are 90, 180 and 270 degrees. The pairs are
                    // SensorManager axis constants: 1 is X, 2 is Y, 129 is minus X and 130 is
                    // minus Y. A missing display or rotation 0 keeps the identity mapping.
                    if (rotation != null && rotation == 1) {
                        axes = new KeyValue(2, 129);
                    } else if (rotation != null && rotation == 2) {
                        axes = new KeyValue(129, 130);
                    } else if (rotation != null && rotation == 3) {
                        axes = new KeyValue(130, 1);
                    } else {
                        axes = new KeyValue(1, 2);
                    }
                    int axisX = ((Number) axes.first).intValue();
                    int axisY = ((Number) axes.second).intValue();
                    // If remapping fails, bearing stays null but is still published with the event
                    // time.
                    if (SensorManager.remapCoordinateSystem(this.rotationMatrix, axisX, axisY, this.remappedMatrix)) {
                        SensorManager.getOrientation(this.remappedMatrix, this.orientationAngles);
                        // Azimuth is in radians from -π to π, so the bearing lies between -180 and
                        // 180 degrees.
                        bearing = Math.toDegrees(this.orientationAngles[0]);
                    }
                    this.publishBearing(bearing, event.timestamp);
                    // Returning here skips the null publish meant for rejected events.
                    return;
                }
            }
        }
        this.publishBearing(null, event.timestamp);
    }
}
