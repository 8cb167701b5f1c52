// Stand-in for CameraX's PreviewGreenTintQuirk (Google's repository only): the quirk of devices
// whose preview turns green for some stream combinations. DeviceQuirks lists it on such devices;
// this host is none of them.
package androidx.camera.core.internal.compat.quirk;

public final class PreviewGreenTintQuirk {
}
