// Stand-in for CameraX's DeviceQuirks: the quirks CameraX knows of the device it runs on, found by
// its make and model. The host device has none of them, so the set is empty.
package unnamed;

import java.util.ArrayList;

public final class DeviceQuirks {
    public static final QuirkSet quirks = new QuirkSet(new ArrayList<>());

    private DeviceQuirks() {
    }
}
