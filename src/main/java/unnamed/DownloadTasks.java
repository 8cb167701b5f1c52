package unnamed;

/** Synonym of DownloadServiceHelper (the name DownloadMethodHandler reads ACTIVE through). */
public abstract class DownloadTasks extends DownloadServiceHelper {}
