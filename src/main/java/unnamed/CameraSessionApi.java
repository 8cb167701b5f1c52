/*
 * Declares the operations a camera capture session wrapper offers: several ways to configure
 * outputs, each reporting through a SessionStateCallback and returning a boolean, plus request
 * building, repeating capture, abort and close. The request builders and startRepeating can throw
 * CameraAccessException.
 */
package unnamed;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.InputConfiguration;

import java.util.ArrayList;
import java.util.List;

public interface CameraSessionApi extends Mapper {

    void setTemplateType(int templateType);

    public String getId();

    public boolean configureOutputs(ArrayList outputs, SessionStateCallback callback);

    public boolean createSession(List streams, SessionStateCallback callback);

    public boolean startRepeating(ExtensionSessionConfig config) throws CameraAccessException;

    public void close();

    public void abortCaptures();

    public boolean setSurfaces(ArrayList surfaces, SessionStateCallback callback);

    public boolean applyConfig(SessionParameters config);

    public CaptureRequest.Builder createRequestBuilder(int templateType) throws CameraAccessException;

    /**
     * Starts from a TotalCaptureResult, where createRequestBuilder starts from a template type.
     */
    public CaptureRequest.Builder buildRequest(TotalCaptureResult result) throws CameraAccessException;

    public boolean configureReprocessing(InputConfiguration config, ArrayList streams, SessionStateCallback callback);

    public boolean configureDeferred(DeferredOutputs deferred, ArrayList surfaces, SessionStateCallback callback);
}
