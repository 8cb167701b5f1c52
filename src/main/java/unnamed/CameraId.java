package unnamed;

import java.util.Objects;

/**
 * Identifier of a camera, compared by its string value.
 */
public final class CameraId {
    public final String cameraId;

    /** Create a CameraId; value is stored as provided. */
    public CameraId(String cameraId) {
        // The value is not validated here. Use checkNotBlank for that.
        this.cameraId = cameraId;
    }

    /** Checks that the provided CameraId value is non-null and non-blank. */
    public static void checkNotBlank(String cameraId) {
        // Null throws NullPointerException before the blank test. Blank values go to
        // Failures.report.
        if (!StringFunctions.isBlank(Objects.requireNonNull(cameraId))) {
            return;
        }
        Failures.report("CameraId cannot be null or blank!");
    }

    @Override
    public boolean equals(Object o) {
        if (o instanceof CameraId) {
            String other = ((CameraId) o).cameraId;
            return StringFunctions.areEqual(cameraId, other);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Depends only on the string, matching equals.
        return cameraId.hashCode();
    }

    @Override
    public String toString() {
        return prefixed(cameraId);
    }

    /** Apply standard CameraId prefix to the given value without creating an instance. */
    public static String prefixed(String cameraId) {
        // For "0" this gives "CameraId-0".
        return StringBuilders.concat("CameraId-", cameraId);
    }
}
