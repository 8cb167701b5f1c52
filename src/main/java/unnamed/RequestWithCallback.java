package unnamed;

/**
 * CameraX's RequestWithCallback: a picture request's progress. result is done once the image is
 * captured; finished once the request has its final outcome. executor is the app's side of it.
 */
public final class RequestWithCallback {
    public final PendingFuture result = new PendingFuture();
    public final TaskExecutor executor;
    public boolean finished;

    public RequestWithCallback(TaskExecutor executor) {
        this.executor = executor;
    }

    public void complete() {
        finished = true;
    }
}
