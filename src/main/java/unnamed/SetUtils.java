package unnamed;

/** Synonym of CollectionUtils (Kotlin's toSet under another name). */
public abstract class SetUtils extends CollectionUtils {}
