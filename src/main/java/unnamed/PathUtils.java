package unnamed;

/** Synonym of StringFunctions (Kotlin's string helpers under another name). */
public abstract class PathUtils extends StringFunctions {}
