/*
 * A CameraCaptureSession on which every operation does nothing: capture calls answer -1, the
 * device and input surface are null, and it is not reprocessable. It lets state callbacks receive
 * a session object that has no camera behind it.
 */
package unnamed;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.view.Surface;

import java.util.List;

/**
 * camera2-pipe's session stand-in that its state callbacks are told about (MultiHandler type 23).
 * It has no device and takes no requests: each capture call answers -1 (no sequence).
 */
public final class CaptureSessionProxy extends CameraCaptureSession {
    @Override
    public CameraDevice getDevice() {
        // No device is attached, so code that reads the device from this session gets null.
        return null;
    }

    @Override
    public void prepare(Surface surface) {
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
    }

    @Override
    public void tearDown(Surface surface) {
    }

    @Override
    public void finalizeOutputConfigurations(List outputConfigs) {
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        // Returns -1 instead of a sequence id: the request and its listener are dropped, and no
        // capture callback fires for it.
        return -1;
    }

    @Override
    public int captureBurst(List requests, CaptureCallback listener, Handler handler) {
        return -1;
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return -1;
    }

    @Override
    public int setRepeatingBurst(List requests, CaptureCallback listener, Handler handler) {
        return -1;
    }

    @Override
    public void stopRepeating() {
    }

    @Override
    public void abortCaptures() {
    }

    @Override
    public boolean isReprocessable() {
        // false matches getInputSurface returning null, which is how camera2 describes a session
        // without reprocessing.
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    /**
     * Does nothing and tells no state callback, so it can be called any number of times.
     */
    @Override
    public void close() {
    }
}
