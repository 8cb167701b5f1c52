package unnamed;

import android.content.Context;
import android.util.Size;
import android.widget.FrameLayout;

/**
 * Stand-in for CameraX's PreviewView: the view that shows the preview stream. The stand-in camera
 * streams one solid colour, which the view shows.
 */
public final class PreviewView extends FrameLayout implements PreviewUseCase.SurfaceProvider {
    public PreviewView(Context context) {
        super(context);
    }

    public PreviewUseCase.SurfaceProvider getSurfaceProvider() {
        return this;
    }

    @Override
    public void onSurfaceRequested(Size size, int color) {
        post(() -> setBackgroundColor(0xff000000 | color));
    }
}
