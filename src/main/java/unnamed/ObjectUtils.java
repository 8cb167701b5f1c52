package unnamed;

/** Synonym of Intrinsics (Kotlin's areEqual under another name). */
public abstract class ObjectUtils extends Intrinsics {}
