/*
 * Declares a call handle: its request, target class, and run or cancel operations.
 */
package unnamed;

public interface CallHandle {
    Class getTargetClass();

    void execute();

    void enqueue(CallOptions options, DataCallback callback);

    void cancel();

    CallRequest getRequest();
}
