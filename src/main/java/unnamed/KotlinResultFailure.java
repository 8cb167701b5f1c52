package unnamed;

/** ResultFailure (Kotlin's Result.Failure) as the handler factory builds it. */
public final class KotlinResultFailure extends ResultFailure {
    public KotlinResultFailure(Throwable exception) {
        super(exception);
    }
}
