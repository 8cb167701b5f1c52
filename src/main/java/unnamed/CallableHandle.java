package unnamed;

/** Kotlin's KCallable: what a function or property reference stands for. */
public interface CallableHandle {
}
