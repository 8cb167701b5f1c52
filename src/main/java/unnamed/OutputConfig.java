/*
 * Holds one capture-session output as a value compared, hashed and printed by its five fields.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

/** One output of a capture session: its surface, the surfaces sharing it, mirroring, group and dynamic range. */
public final class OutputConfig {
    public final DeferrableSurface surface;
    public final List sharedSurfaces;
    public final int mirrorMode;
    public final int surfaceGroupId;
    public final DynamicRangeInfo dynamicRange;

    public OutputConfig(DeferrableSurface surface, List sharedSurfaces, int mirrorMode, int surfaceGroupId,
            DynamicRangeInfo dynamicRange) {
        this.surface = surface;
        // The list is stored as passed, not copied, so later changes to it show here and in
        // equals.
        this.sharedSurfaces = sharedSurfaces;
        this.mirrorMode = mirrorMode;
        this.surfaceGroupId = surfaceGroupId;
        this.dynamicRange = dynamicRange;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OutputConfig)) {
            return false;
        }
        OutputConfig other = (OutputConfig) o;
        // sharedSurfaces compares by List.equals, so the same surfaces in another order make the
        // configs unequal.
        return surface.equals(other.surface) && sharedSurfaces.equals(other.sharedSurfaces)
                && mirrorMode == other.mirrorMode && surfaceGroupId == other.surfaceGroupId
                && dynamicRange.equals(other.dynamicRange);
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, through java.util.Objects from the
        // import.
        return Objects.hash(surface, sharedSurfaces, mirrorMode, surfaceGroupId, dynamicRange);
    }

    @Override
    public String toString() {
        return "OutputConfig{surface=" + surface + ", sharedSurfaces=" + sharedSurfaces + ", mirrorMode=" + mirrorMode
                + ", surfaceGroupId=" + surfaceGroupId + ", dynamicRange=" + dynamicRange + "}";
    }
}
