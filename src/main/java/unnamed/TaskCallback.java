/*
 * Callback receiving either a LocationMapper result or the Exception in its place.
 */
package unnamed;

public interface TaskCallback {
    void onResult(LocationMapper result);
    void onFailure(Exception error);
}
