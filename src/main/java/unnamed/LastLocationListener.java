/*
 * Adapts a location task's outcome to a TaskCallback: a non-null Location is mapped and passed to
 * onResult, while a null result or a task failure goes to onFailure.
 */
package unnamed;

import android.location.Location;

public final class LastLocationListener implements SuccessListener, FailureListener {
    public final TaskCallback callback;

    @Override
    public void onSuccess(Object result) {
        final Location location = (Location) result;
        final TaskCallback cb2 = callback;
        if (location != null) {
            cb2.onResult(LocationMapper.fromLocation(location));
        } else {
            cb2.onFailure(new Exception("Last location unavailable"));
        }
    }

    @Override
    public void onFailure(Exception exception) {
        callback.onFailure(exception);
    }

    public LastLocationListener(TaskCallback callback) {
        this.callback = callback;
    }
}
