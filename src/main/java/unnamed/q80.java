package unnamed;

/** Kotlin's CoroutineContext (obfuscated name): what a continuation runs in. */
public interface q80 {
}
