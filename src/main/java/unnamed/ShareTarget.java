package unnamed;

/**
 * The share entries of the manifest: ShareReceiverActivity and its two aliases. A component's
 * class name is the package name followed by the suffix.
 */
public enum ShareTarget {
    DEFAULT(".ShareReceiverActivity", "default"),
    CONVERSATION(".ShareToConversation", "conversation"),
    FAVORITES(".ShareToFavorites", "favorites");

    private static final ShareTargetList ENTRIES = new ShareTargetList(values());

    private final String componentSuffix;
    /** The name the Dart side gets for this entry. */
    public final String key;

    ShareTarget(String componentSuffix, String key) {
        this.componentSuffix = componentSuffix;
        this.key = key;
    }

    public final String getComponentSuffix() {
        return componentSuffix;
    }

    public static ShareTargetList getEntries() {
        return ENTRIES;
    }
}
