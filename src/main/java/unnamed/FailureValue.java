package unnamed;

/** Stands in an observed state's place when producing the value failed. */
public final class FailureValue {
    public final Throwable error;

    public FailureValue(Throwable error) {
        this.error = error;
    }
}
