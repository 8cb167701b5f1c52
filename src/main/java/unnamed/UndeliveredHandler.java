package unnamed;

import java.util.List;

/** Gets the items a closed batch channel (CameraCaptureNode kind 10) could not deliver. */
public interface UndeliveredHandler {
    void onUndelivered(List items);
}
