package unnamed;

/** Synonym of Failures (Kotlin's failure helpers under another name). */
public abstract class ConstructorErrors extends Failures {}
