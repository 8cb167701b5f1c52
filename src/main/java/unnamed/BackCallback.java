package unnamed;

/**
 * androidx's OnBackPressedCallback as the dispatcher sees it. R8 merged the subclasses: variant 0
 * is a Flutter fragment's and variant 2 a FragmentManager's, each handing the gesture to its owner.
 */
public final class BackCallback {
    public final int variant;
    public final Object owner;
    public boolean enabled;

    public BackCallback(int variant, Object owner, boolean enabled) {
        this.variant = variant;
        this.owner = owner;
        this.enabled = enabled;
    }
}
