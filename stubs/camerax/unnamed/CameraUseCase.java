package unnamed;

import android.util.Size;

/** Stand-in for CameraX's UseCase: its options, its target rotation and the camera it is bound to. */
public abstract class CameraUseCase {
    public final MutableConfig config;
    public BoundCamera camera;
    public int targetRotation;

    public CameraUseCase(MutableConfig config) {
        this.config = config;
        this.targetRotation = (Integer) config.retrieve(ImageOutputOptions.TARGET_ROTATION, 0);
    }

    public int getTargetRotation() {
        return targetRotation;
    }

    public void setTargetRotation(int rotation) {
        targetRotation = rotation;
    }

    public void attach(BoundCamera camera) {
        this.camera = camera;
    }

    /** The size the resolution selector picks from the camera's. */
    public Size resolution() {
        ResolutionSelectorConfig selector = (ResolutionSelectorConfig) config.retrieve(ImageOutputOptions.RESOLUTION_SELECTOR, null);
        return selector == null ? camera.sizes.get(0) : selector.select(camera.sizes);
    }
}
