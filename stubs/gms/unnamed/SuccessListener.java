package unnamed;

/** Stand-in for Play services' tasks OnSuccessListener: told the task's result. */
public interface SuccessListener {
    void onSuccess(Object result);
}
