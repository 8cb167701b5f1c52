package unnamed;

/**
 * Observes the bound camera's state for one session. A camera that closes while the session still
 * uses it (the same capture use case) ends the session as cameraUnavailable.
 */
public final class CameraStateListener implements LiveStateObserver.Observer {
    public final CameraController controller;
    public final CameraSession session;
    public final ImageCaptureUseCase imageCapture;

    public CameraStateListener(CameraController controller, CameraSession session, ImageCaptureUseCase imageCapture) {
        this.controller = controller;
        this.session = session;
        this.imageCapture = imageCapture;
    }

    @Override
    public void onChanged(Object state) {
        if (BoundCamera.CLOSED.equals(state) && session.imageCapture == imageCapture && controller.isActiveSession(session)) {
            controller.closeSession(session, "cameraUnavailable", true);
        }
    }
}
