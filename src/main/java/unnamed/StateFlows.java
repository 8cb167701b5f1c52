package unnamed;

/** kotlinx's MutableStateFlow(value): a holder of the latest value. */
public final class StateFlows {
    public volatile Object value;

    public StateFlows(Object value) {
        this.value = value;
    }

    public static StateFlows of(Object value) {
        return new StateFlows(value);
    }
}
