package unnamed;

/** Told how an animation ended: cancelled or finished. */
public interface AnimationStateListener {
    void onCancel();

    void onFinish();
}
