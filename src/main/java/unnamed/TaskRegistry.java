package unnamed;

/** The datatransport backend registry that a WorkScheduler looks transports up in. */
public interface TaskRegistry {
}
