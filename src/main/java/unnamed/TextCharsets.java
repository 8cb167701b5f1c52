package unnamed;

/** Synonym of Charsets. */
public abstract class TextCharsets extends Charsets {}
