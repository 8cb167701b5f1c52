package unnamed;

/** Told what the camera reported once its capture session was configured. */
public interface CaptureConfigListener {
    void onCaptureConfigured(SessionConfiguredResult result);
}
