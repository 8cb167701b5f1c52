package unnamed;

/** Synonym of StringFunctions (Kotlin's text helpers under another name). */
public abstract class TextTrimming extends StringFunctions {}
