package unnamed;

import android.util.Size;

/** Stand-in for CameraX's Preview: once bound, its surface provider is asked for a stream of its size. */
public final class PreviewUseCase extends CameraUseCase {
    public SurfaceProvider surfaceProvider;

    public PreviewUseCase(MutableConfig config) {
        super(config);
    }

    /** Preview.SurfaceProvider: where the stream is shown, told its size and the frame's colour. */
    public interface SurfaceProvider {
        void onSurfaceRequested(Size size, int color);
    }

    public void setSurfaceProvider(SurfaceProvider provider) {
        surfaceProvider = provider;
        request();
    }

    public boolean isRotationSupported(int rotation) {
        return rotation >= 0 && rotation <= 3;
    }

    @Override
    public void attach(BoundCamera camera) {
        super.attach(camera);
        request();
    }

    private void request() {
        if (camera != null && surfaceProvider != null) {
            surfaceProvider.onSurfaceRequested(resolution(), camera.frameColor());
        }
    }
}
