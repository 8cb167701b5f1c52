package unnamed;

/**
 * Process-wide emoji support (EmojiCompat) as the initializer drives it: sInstance is the
 * configured instance, load asks it to load its emoji metadata once.
 */
public final class EmojiCompat {
    private static final int LOAD_STATE_LOADING = 0;
    private static final int LOAD_STATE_SUCCEEDED = 1;
    private static final int LOAD_STATE_FAILED = 2;
    private static final int LOAD_STATE_DEFAULT = 3;

    public static volatile EmojiCompat sInstance;
    private final Runnable metadataLoader;
    private int loadState = LOAD_STATE_DEFAULT;

    public EmojiCompat(Runnable metadataLoader) {
        this.metadataLoader = metadataLoader;
    }

    public static EmojiCompat get() {
        EmojiCompat instance = sInstance;
        if (instance == null) {
            throw new IllegalStateException("EmojiCompat is not initialized.");
        }
        return instance;
    }

    /** Starts the load unless it has already run or is running; a loader that throws fails it. */
    public void load() {
        synchronized (this) {
            if (loadState == LOAD_STATE_SUCCEEDED || loadState == LOAD_STATE_LOADING) {
                return;
            }
            loadState = LOAD_STATE_LOADING;
        }
        int result;
        try {
            metadataLoader.run();
            result = LOAD_STATE_SUCCEEDED;
        } catch (RuntimeException e) {
            result = LOAD_STATE_FAILED;
        }
        synchronized (this) {
            loadState = result;
        }
    }
}
