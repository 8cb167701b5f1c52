package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraManager;

import java.awt.image.BufferedImage;
import java.util.ArrayList;

/**
 * Stand-in for CameraX's ProcessCameraProvider: the process's cameras (as the system's
 * CameraManager lists them) and the use cases bound to one of them. There is no camera device
 * here; a bound camera makes its frames itself: captures of its solid colour (ImageCaptureUseCase),
 * analysis frames of the picture the device shows it (ImageAnalysisUseCase).
 */
public final class CameraProvider {
    public static final CameraProvider DEFAULT = new CameraProvider();

    public Context context;
    public BoundCamera camera;
    public final ArrayList<CameraUseCase> bound = new ArrayList<>();
    /** The picture in front of the cameras; null: the frames are the camera's solid colour. */
    public BufferedImage view;

    /** Puts a picture in front of the cameras: each bound analysis gets a new frame of it. */
    public void show(BufferedImage picture) {
        view = picture;
        for (CameraUseCase useCase : bound) {
            if (useCase instanceof ImageAnalysisUseCase) {
                ((ImageAnalysisUseCase) useCase).frame();
            }
        }
    }

    public boolean hasCamera(CameraLens lens) {
        return lens.cameraId(context) != null;
    }

    /** Binds the use cases to the lens's camera; use cases bound to another camera are unbound. */
    public BoundCamera bindToLifecycle(Object lifecycleOwner, CameraLens lens, CameraUseCase... useCases) {
        String cameraId = lens.cameraId(context);
        if (cameraId == null) {
            throw new IllegalArgumentException("No camera matches the lens");
        }
        if (camera != null && !camera.cameraId.equals(cameraId)) {
            unbind(bound.toArray(new CameraUseCase[0]));
        }
        if (camera == null) {
            try {
                camera = new BoundCamera(cameraId, lens, context.getSystemService(CameraManager.class).getCameraCharacteristics(cameraId));
            } catch (CameraAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        for (CameraUseCase useCase : useCases) {
            if (!bound.contains(useCase)) {
                bound.add(useCase);
                useCase.attach(camera);
            }
        }
        camera.state.setValue(BoundCamera.OPEN);
        return camera;
    }

    /** The camera closes when its last use case leaves. */
    public void unbind(CameraUseCase... useCases) {
        for (CameraUseCase useCase : useCases) {
            if (bound.remove(useCase)) {
                useCase.camera = null;
            }
        }
        if (bound.isEmpty() && camera != null) {
            camera.state.setValue(BoundCamera.CLOSED);
            camera = null;
        }
    }
}
