package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** CameraX's CaptureConfig.Builder: the template and the surfaces of a capture request. */
public final class CaptureConfigBuilder {
    public int templateType = -1;
    public final ArrayList surfaces = new ArrayList();

    // The built config is a fixed copy, so later edits to the builder don't reach it.
    public Object build() {
        List copy = Collections.unmodifiableList(new ArrayList(surfaces));
        return new KeyValue(templateType, copy);
    }
}
