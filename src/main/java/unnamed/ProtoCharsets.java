package unnamed;

/** Synonym of Charsets. */
public abstract class ProtoCharsets extends Charsets {}
