package unnamed;

/** Marks, per thread, that a task of its executor is running on it (so nested calls can tell). */
public final class ReentrantGuard {
    public final ThreadLocal flag = new ThreadLocal();
}
