package unnamed;

/**
 * Base of listeners that follow a component's life; LifecycleErrorListener adds error reports.
 */
public interface Lifecycle {
}
