/*
 * Adds to Lifecycle a callback that receives an error as a Throwable.
 */
package unnamed;

public interface LifecycleErrorListener extends Lifecycle {
	public void onError(Throwable error);
}
