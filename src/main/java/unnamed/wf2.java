package unnamed;

/** ResultFailure (Kotlin's Result.Failure) under its obfuscated name. */
public final class wf2 extends ResultFailure {
    public wf2(Throwable exception) {
        super(exception);
    }
}
