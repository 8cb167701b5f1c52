package unnamed;

/** The owner on whose behalf a posted task runs. */
public abstract class TaskOwner {
    // TaskStarter's loads run with these.
    public TaskComponents components;
}
