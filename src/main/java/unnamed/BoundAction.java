package unnamed;

/** The receiver of a bound reference to a no-argument action. */
public interface BoundAction {
    void perform();
}
