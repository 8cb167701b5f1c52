package unnamed;

/** Synonym of RunTokens (the argument checks under the name DownloadMethodHandler uses). */
public abstract class ArgParser extends RunTokens {}
