package unnamed;

import android.util.Size;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's resolution filter for the chat camera's capture (CameraController builds it as kind
 * 18 of R8's merged lambdas, the only kind it builds). The capture's photo must pass
 * createNativeImage, whose sides stay under MAX_PHOTO_DIMENSION (65536): those sizes are kept. The
 * caller asks nothing more of them (its rule already takes the highest), so they pass through in
 * the selector's order.
 */
public final class ResolutionFilter {
    public ResolutionFilter(int kind) {
    }

    public List<Size> filter(List<Size> sizes) {
        List<Size> kept = new ArrayList<>();
        for (Size size : sizes) {
            if (size.getWidth() < 65_536 && size.getHeight() < 65_536) {
                kept.add(size);
            }
        }
        return kept;
    }
}
