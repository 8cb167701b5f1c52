package unnamed;

import android.app.AppOpsManager;

/**
 * An open chat-camera session: its key, its preview view, the results that wait on it (open or
 * switchLens in pendingResult, capture in captureResult), and the CameraX parts bound for it.
 */
public final class CameraSession {
    public final RequestKey key;
    public final SessionPlatformView entry;
    public MethodResult pendingResult;
    public MethodResult captureResult;
    public Long handle;
    public String closeReason;
    public OrientationTracker orientation;
    public Integer targetRotation;
    public AppOpsManager.OnOpChangedListener opListener;
    public CameraStateListener stateListener;
    public LiveStateObserver observer;
    public CameraProvider provider;
    public PreviewUseCase preview;
    public ImageCaptureUseCase imageCapture;
    public boolean canSwitch;
    public boolean front;

    public CameraSession(RequestKey key, SessionPlatformView entry, MethodResult pendingResult) {
        this.key = key;
        this.entry = entry;
        this.pendingResult = pendingResult;
    }
}
