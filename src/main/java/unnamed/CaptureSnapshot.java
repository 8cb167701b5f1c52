package unnamed;

import android.hardware.camera2.CaptureResult;

import java.util.Map;

/** The values of one capture result, by key, that a camera graph's result filters match against. */
public final class CaptureSnapshot {
    public final Map<CaptureResult.Key, Object> values;

    public CaptureSnapshot(Map<CaptureResult.Key, Object> values) {
        this.values = values;
    }
}
