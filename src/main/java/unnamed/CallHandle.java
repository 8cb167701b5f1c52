package unnamed;

public interface CallHandle {
    Class getTargetClass();

    void execute();

    void enqueue(CallOptions options, ResultCallback2 callback);

    void cancel();

    CallRequest getRequest();
}
