/*
 * Wraps a list of display features; equality, hash and text all come from that list.
 */
package unnamed;

import java.util.List;

public final class DisplayFeaturesInfo {
    public final List displayFeatures;

    public DisplayFeaturesInfo(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The exact-class check means an instance of a subclass is never equal to a
        // DisplayFeaturesInfo.
        if (other == null || !DisplayFeaturesInfo.class.equals(other.getClass())) {
            return false;
        }
        DisplayFeaturesInfo otherInfo = (DisplayFeaturesInfo) other;
        return displayFeatures.equals(otherInfo.displayFeatures);
    }

    @Override
    public final int hashCode() {
        return this.displayFeatures.hashCode();
    }

    @Override
    public final String toString() {
        // Joins the elements with ", " inside the "WindowLayoutInfo{ DisplayFeatures[" and "] }"
        // markers.
        return CollectionUtils.joinToString(this.displayFeatures, ", ", "WindowLayoutInfo{ DisplayFeatures[", "] }", null, 56);
    }
}
