/*
 * Holds one output's settings as a value that compares, hashes and prints by all six fields.
 */
package unnamed;

import android.graphics.Rect;
import android.util.Size;

import java.util.Objects;

/** How a surface processor fills one output: for which targets, the format, crop, size and turn. */
public final class OutConfig {
    public final int targets;
    public final int format;
    public final Rect cropRect;
    public final Size size;
    public final int rotationDegrees;
    public final boolean mirroring;

    public OutConfig(int targets, int format, Rect cropRect, Size size, int rotationDegrees, boolean mirroring) {
        this.targets = targets;
        this.format = format;
        this.cropRect = cropRect;
        this.size = size;
        this.rotationDegrees = rotationDegrees;
        this.mirroring = mirroring;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof OutConfig)) {
            return o == this;
        }
        OutConfig other = (OutConfig) o;
        // The crop rectangle and size compare by value, so two configs built separately from the
        // same numbers are equal.
        return targets == other.targets && format == other.format && cropRect.equals(other.cropRect)
                && size.equals(other.size) && rotationDegrees == other.rotationDegrees && mirroring == other.mirroring;
    }

    @Override
    public int hashCode() {
        // Objects here is java.util.Objects by the import, which shadows the package's own Objects
        // class; it hashes the same six fields that equals compares, so equal configs hash alike.
        return Objects.hash(targets, format, cropRect, size, rotationDegrees, mirroring);
    }

    @Override
    public String toString() {
        return "OutConfig{targets=" + targets + ", format=" + format + ", cropRect=" + cropRect + ", size=" + size
                + ", rotationDegrees=" + rotationDegrees + ", mirroring=" + mirroring + "}";
    }
}
