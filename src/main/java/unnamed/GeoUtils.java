package unnamed;

/**
 * Geographic utility methods.
 */
public final class GeoUtils {

    /**
     * Validates bounding box coordinates. Reports errors via
     * {@link Failures#reportInvalid(String)}.
     *
     * @param latNorth  north latitude (must be >= lat<sub>s</sub>)
     * @param lonEast   east longitude (must be >= lon<sub>w</sub>)
     * @param latSouth  south latitude
     * @param lonWest   west longitude
     */
    public static void validateBoundingBox(double latNorth, double lonEast,
            double latSouth, double lonWest) {
        // NaN is tested first because every comparison with NaN is false, so the range and order
        // checks below would let it through. Only the first problem found is reported.
        if (Double.isNaN(latNorth) || Double.isNaN(latSouth)) {
            Failures.reportInvalid("latitude must not be NaN");
            return;
        }

        if (Double.isNaN(lonEast) || Double.isNaN(lonWest)) {
            Failures.reportInvalid("longitude must not be NaN");
            return;
        }

        // Infinite latitudes fail the range check below; longitudes have no range check, so
        // infinity is rejected here.
        if (Double.isInfinite(lonEast) || Double.isInfinite(lonWest)) {
            Failures.reportInvalid("longitude must not be infinite");
            return;
        }

        if (latNorth > 90 || latNorth < -90 || latSouth > 90 || latSouth < -90) {
            Failures.reportInvalid("latitude must be between -90 and 90");
            return;
        }

        if (latNorth < latSouth) {
            Failures.reportInvalid("latNorth cannot be less than latSouth");
            return;
        }

        // East must not be less than west, so a box cannot be given as wrapping across ±180.
        if (lonEast < lonWest) {
            Failures.reportInvalid("lonEast cannot be less than lonWest");
            return;
        }
    }

    /**
     * Converts a tile Y coordinate to latitude in degrees for the given zoom level.
     *
     * @param tileY tile Y coordinate
     * @param zoom  zoom level
     * @return latitude in degrees
     */
    public static double tileYToLatitude(int zoom, int tileY) {
        // The result is atan(sinh(mercatorY)). Example: tileY 0 gives mercatorY = π, about
        // 85.0511°; tileY = 2^(zoom-1) gives mercatorY = 0, so 0°.
        final double mercatorY = Math.PI - ((2.0 * Math.PI * tileY) / Math.pow(2.0, zoom));
        return Math.toDegrees(Math.atan(0.5 * (Math.exp(mercatorY) - Math.exp(-mercatorY))));
    }
}
