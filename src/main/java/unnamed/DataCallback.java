/*
 * Callback that receives either a result object or an exception.
 */
package unnamed;

public interface DataCallback {
    void onError(Exception exception);

    void onSuccess(Object result);
}
