package unnamed;

/** Synonym of ResultKt (Kotlin's Result helpers). */
public abstract class ResultChecks extends ResultKt {}
