package unnamed;

/** The session a ConfigEventSender holds: its slot pool takes the surface requests. */
public final class SurfaceSlotSession {
    public SurfaceSlotPool slotPool;
}
