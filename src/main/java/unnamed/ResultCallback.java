/*
 * Callback receiving either a failure throwable or a success result.
 */
package unnamed;

public interface ResultCallback {
    public abstract void onFailure(Throwable throwable);

    public abstract void onSuccess(Object result);
}
