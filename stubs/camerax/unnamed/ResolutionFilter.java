package unnamed;

import android.util.Size;

import java.util.List;

/**
 * CameraX's ResolutionFilter as the app hands it to the capture's resolution selector (the first
 * commit builds it as `new Log3(18)`, a kind of R8's merged lambdas whose body it does not hold):
 * it keeps the camera's sizes as they are.
 */
public final class ResolutionFilter {
    public final int kind;

    public ResolutionFilter(int kind) {
        this.kind = kind;
    }

    public List<Size> filter(List<Size> sizes) {
        return sizes;
    }
}
