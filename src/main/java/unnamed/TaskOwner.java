package unnamed;

/** The owner on whose behalf a posted task runs. */
public abstract class TaskOwner {
}
