package unnamed;

/** Synonym of Failures (Kotlin's type-check failures under another name). */
public abstract class TypeChecks extends Failures {}
