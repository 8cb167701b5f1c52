package unnamed;

/** Synonym of StringFunctions (Kotlin's text helpers under another name). */
public abstract class TextHelpers extends StringFunctions {}
