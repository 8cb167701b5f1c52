package unnamed;

/** The session a CameraController2 sender holds: its slot pool takes the surface requests. */
public final class SurfaceSlotSession {
    public SurfaceSlotPool slotPool;
}
