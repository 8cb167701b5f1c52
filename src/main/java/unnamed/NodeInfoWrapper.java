package unnamed;

import android.view.accessibility.AccessibilityNodeInfo;

/** An accessibility node info as the compat delegate takes it. */
public final class NodeInfoWrapper {
    public final AccessibilityNodeInfo nodeInfo;

    public NodeInfoWrapper(AccessibilityNodeInfo nodeInfo) {
        this.nodeInfo = nodeInfo;
    }
}
