package unnamed;

/** Synonym of Intrinsics (Kotlin's areEqual under another name). */
public abstract class Objects2 extends Intrinsics {}
