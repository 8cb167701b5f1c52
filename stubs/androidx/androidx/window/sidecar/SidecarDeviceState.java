package androidx.window.sidecar;

/**
 * Stand-in for the OEM sidecar library's device state. No sidecar is on this device, so nothing
 * hands one out; the posture field is what the code reads and writes.
 */
public final class SidecarDeviceState {
    public int posture;
}
