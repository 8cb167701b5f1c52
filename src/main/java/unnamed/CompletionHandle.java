package unnamed;

/** The datatransport work scheduler that a WorkScheduler hands retries to. */
public interface CompletionHandle {
}
