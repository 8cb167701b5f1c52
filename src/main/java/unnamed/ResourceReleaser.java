package unnamed;

/** Something that frees its resources on a posted release (RunnableTask kind 22). */
public interface ResourceReleaser {
    void release();
}
