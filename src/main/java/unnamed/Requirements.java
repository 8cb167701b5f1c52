package unnamed;

/** Synonym of Failures (Kotlin's require/check failures under another name). */
public abstract class Requirements extends Failures {}
