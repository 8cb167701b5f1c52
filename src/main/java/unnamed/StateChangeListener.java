package unnamed;

/** Hears each lifecycle event of the hosts it observes. */
public interface StateChangeListener {
    void onStateChanged(LifecycleHost source, LifecycleEvent event);
}
