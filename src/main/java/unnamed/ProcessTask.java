package unnamed;

/**
 * Runs a photo export off the main thread while the photo is retained, then gives the photo back
 * (expire) and answers on the main thread: the task's value, invalidArguments for bad annotations,
 * else captureFailed. A failed export to a file leaves no file.
 */
public final class ProcessTask implements Runnable {
    public final CameraController controller;
    public final long handle;
    public final PhotoTask task;
    public final FileSource output;
    public final MethodResult result;

    public ProcessTask(CameraController controller, long handle, PhotoTask task, FileSource output, MethodResult result) {
        this.controller = controller;
        this.handle = handle;
        this.task = task;
        this.output = output;
        this.result = result;
    }

    @Override
    public void run() {
        Object value = null;
        String error = null;
        try {
            value = task.process();
        } catch (IllegalArgumentException e) {
            error = "invalidArguments";
        } catch (RuntimeException | LinkageError | OutOfMemoryError e) {
            error = "captureFailed";
        } finally {
            controller.sessionRegistry.expire(handle);
        }
        if (error != null && output != null) {
            output.discard();
        }
        Object answer = value;
        String code = error;
        controller.mainHandler.post(() -> {
            if (code == null) {
                result.success(answer);
            } else {
                result.error(code, "Photo export failed", null);
            }
        });
    }
}
