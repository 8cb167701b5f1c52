package unnamed;

/** Something with a lifecycle (an activity, a fragment, the process). */
public interface LifecycleHost {
    EventRegistry getLifecycle();
}
