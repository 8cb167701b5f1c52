package unnamed;

/**
 * What a cancellable callback's future stands for; callers only hand it on.
 */
public interface CallTarget {
}
