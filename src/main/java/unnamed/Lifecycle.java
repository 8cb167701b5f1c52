package unnamed;

/**
 * Base of listeners that follow a component's life; ErrorListener2 adds error reports.
 */
public interface Lifecycle {
}
