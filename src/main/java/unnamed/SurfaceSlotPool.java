package unnamed;

/** Hands a surface request (CallEvent) to a free output slot. */
public interface SurfaceSlotPool {
    void dispatch(CallEvent request);
}
