/*
 * Listener that receives StateUpdate values through a single method.
 */
package unnamed;

public interface UpdateObserver {
	void onUpdate(StateUpdate update);
}
