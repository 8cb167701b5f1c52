package unnamed;

/**
 * androidx ProcessLifecycleOwner: the app's lifecycle, from the counts of started and resumed
 * activities. Pause and stop go out only after a short delay with nothing resumed or started.
 */
public final class ProcessLifecycleTracker {
    public final EventRegistry registry;
    public int startedCounter;
    public int resumedCounter;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    public ProcessLifecycleTracker(EventRegistry registry) {
        this.registry = registry;
    }
}
