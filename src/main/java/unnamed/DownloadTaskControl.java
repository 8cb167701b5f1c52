package unnamed;

/** Synonym of DownloadServiceHelper (the name DownloadMethodHandler uses). */
public abstract class DownloadTaskControl extends DownloadServiceHelper {}
