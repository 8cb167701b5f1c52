package unnamed;

/** Synonym of Failures (Kotlin's failure helpers under another name). */
public abstract class FeatureErrors extends Failures {}
