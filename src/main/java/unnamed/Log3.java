package unnamed;

/** Synonym of Failures (Kotlin's require/check failures under another name). */
public abstract class Log3 extends Failures {}
