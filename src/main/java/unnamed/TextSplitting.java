package unnamed;

/** Synonym of StringFunctions (Kotlin's split under the name ThemePathValidator uses). */
public abstract class TextSplitting extends StringFunctions {}
