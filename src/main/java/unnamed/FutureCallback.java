/*
 * Callback told the outcome of a future: its value on success, or the failure.
 */
package unnamed;

public interface FutureCallback {
	public void onSuccess(Object value);

	public void onFailure(Throwable error) throws Exception;
}
