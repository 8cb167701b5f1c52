/*
 * Holds a surface, its size and a float transform array, and builds equality, hashing and the
 * string form from those three fields.
 */
package unnamed;

import android.util.Size;
import android.view.Surface;

import java.io.Serializable;

public final class SurfaceFrame implements Serializable {
    public final Object surface;
    public final Object size;
    public final float[] transform;

    public SurfaceFrame(Surface surface, Size size, Object arrayOfFloat) {
        this.surface = surface;
        this.size = size;
        // The third argument must be a float[], or the cast throws ClassCastException.
        this.transform = (float[]) arrayOfFloat;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if ((obj instanceof SurfaceFrame)) {
            SurfaceFrame other = (SurfaceFrame) obj;
            return Intrinsics.areEqual(this.surface, other.surface) && Intrinsics.areEqual(this.size, other.size) && this.transform.equals(other.transform);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Computes (h(surface) * 31 + h(size)) * 31 + h(transform), where a null field counts as
        // 0; for example, a null surface and a size hash of 5 give 155 plus the transform hash.
        Object obj = this.surface;
        int i;
        if (obj == null) {
            i = 0;
        } else {
            i = obj.hashCode();
        }
        i *= 31;
        obj = size;
        int j;
        if (obj == null) {
            j = 0;
        } else {
            j = obj.hashCode();
        }
        j += i;
        j *= 31;
        return j + transform.hashCode();
    }

    @Override
    public final String toString() {
        return "(" + this.surface + ", " + this.size + ", " + this.transform + ")";
    }
}
