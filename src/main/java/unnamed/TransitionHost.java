package unnamed;

/** androidx fragment's animation host: told when a fragment's exit transition is over. */
public interface TransitionHost {
    void endTransition(TransitionTask task);
}
