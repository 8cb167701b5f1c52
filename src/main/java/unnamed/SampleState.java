package unnamed;

import java.util.Map;

/**
 * What the sharing service last learned, shared with its rotation sensor listener: the last
 * location sample (without bearing) and its elapsed-realtime time, the magnetic declination at
 * that place, the last heading from the sensor and its time, and the last bearing sent with the
 * time it was sent. Times are elapsed-realtime nanoseconds; -1 means none yet.
 */
public final class SampleState {
    // A heading older than this is no longer the way the device points.
    private static final long HEADING_MAX_AGE_NANOS = 5_000_000_000L;

    public Map lastSample;
    public long sampleElapsedNanos;
    public double declination;
    public Double sensorSample;
    public long sensorElapsedNanos;
    public long bearingComputedAt;
    public Double lastBearing;

    /**
     * The bearing to send at now: the sensor's magnetic heading turned to true north by the
     * declination, in 0..360 degrees; null without a recent heading.
     */
    public final Double bearingAt(long now) {
        Double heading = this.sensorSample;
        if (heading == null || this.sensorElapsedNanos < 0L
                || now - this.sensorElapsedNanos > HEADING_MAX_AGE_NANOS) {
            return null;
        }
        double bearing = (heading.doubleValue() + this.declination) % 360.0;
        return Double.valueOf(bearing < 0.0 ? bearing + 360.0 : bearing);
    }
}
