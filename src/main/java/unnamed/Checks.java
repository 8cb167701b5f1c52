package unnamed;

/** Synonym of Failures (Kotlin's require/check failures under another name). */
public abstract class Checks extends Failures {}
