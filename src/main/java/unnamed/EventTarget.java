package unnamed;

/**
 * What an EventHandler is asked to handle.
 */
public interface EventTarget {
}
