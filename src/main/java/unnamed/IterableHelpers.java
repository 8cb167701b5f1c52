package unnamed;

/** Synonym of CollectionUtils (Kotlin's collection helpers under another name). */
public abstract class IterableHelpers extends CollectionUtils {}
