package unnamed;

import android.graphics.Rect;

/** camera2-pipe's ZoomCompat: the zoom range and the request parameters that set a zoom ratio. */
public interface ZoomControl {
    float getMinRatio();

    float getMaxRatio();

    Rect getActiveArraySize();

    PendingUpdate createRequestConfig(RequestParameters config);

    PendingUpdate buildZoomRequest(float ratio, RequestParameters config);
}
