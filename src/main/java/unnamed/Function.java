package unnamed;

/** Kotlin's Function: the common marker of all function types. */
public interface Function {
}
