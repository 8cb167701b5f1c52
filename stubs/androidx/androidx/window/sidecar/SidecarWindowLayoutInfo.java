package androidx.window.sidecar;

import java.util.List;

/** Stand-in for the OEM sidecar library's window layout: its display features. */
public final class SidecarWindowLayoutInfo {
    public List displayFeatures;
}
