package unnamed;

/** Stand-in for DartMessenger.DartMessengerTaskQueue: where incoming messages are run. */
public interface TaskSink {
  void enqueue(QueuedTask task);
}
