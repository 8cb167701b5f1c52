package unnamed;

/** Synonym of CollectionUtils (Kotlin's joinToString under another name). */
public abstract class IterableText extends CollectionUtils {}
