package unnamed;

/** Stand-in for Play services' TaskCompletionSource: the task's result once it is set. */
public final class TaskCompletion {
    public Object result;

    public void setResult(Object result) {
        this.result = result;
    }
}
