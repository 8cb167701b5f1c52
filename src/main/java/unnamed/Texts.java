package unnamed;

/** StringFunctions (Kotlin's text helpers) under the name some callers use. */
public abstract class Texts extends StringFunctions {}
