package unnamed;

/** ResultKt under its obfuscated name: a is createFailure. */
public abstract class s94 {
    public static Object a(Throwable exception) {
        return ResultKt.createFailure(exception);
    }
}
