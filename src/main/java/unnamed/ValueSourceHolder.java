package unnamed;

/**
 * An observable's current-value source (CameraX LiveDataObservable-like): DispatchRunnable2 kind 3
 * hands a new listener the value the source holds now, if any.
 */
public final class ValueSourceHolder {
    public final ValueSource source;

    public ValueSourceHolder(ValueSource source) {
        this.source = source;
    }
}
