package unnamed;

/** Stand-in for Play services' tasks OnFailureListener: told why the task failed. */
public interface FailureListener {
    void onFailure(Exception exception);
}
