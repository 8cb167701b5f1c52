package unnamed;

/** camera2-pipe state holder (MultiHandler type 24): its state flow. */
public final class StateContainer {
    public StateFlows state;
}
