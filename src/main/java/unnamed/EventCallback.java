/*
 * Single-method callback that receives a CallEvent through handle.
 */
package unnamed;

public interface EventCallback {
    void handle(CallEvent event);
}
