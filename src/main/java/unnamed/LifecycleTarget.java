package unnamed;

/**
 * Receives the start, stop and pause of the lifecycle it is registered with.
 */
public interface LifecycleTarget {
    void onStart();

    void onStop();

    void onPause();
}
