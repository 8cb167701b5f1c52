package unnamed;

/** ML Kit's task success listener: the task's result. */
public interface EventConsumer {
    void consume(Object result);
}
