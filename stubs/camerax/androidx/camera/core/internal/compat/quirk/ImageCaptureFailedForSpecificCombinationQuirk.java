// Stand-in for CameraX's ImageCaptureFailedForSpecificCombinationQuirk (Google's repository only):
// the quirk of devices whose image capture fails for some use-case combinations. DeviceQuirks
// lists it on such devices; this host is none of them.
package androidx.camera.core.internal.compat.quirk;

public final class ImageCaptureFailedForSpecificCombinationQuirk {
}
