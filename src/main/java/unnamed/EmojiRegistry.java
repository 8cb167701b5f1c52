package unnamed;

import android.text.Spannable;
import android.text.SpannableString;

import java.util.ArrayList;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The app-wide emoji processor. Until a GlyphRepository is loaded (load state 3, none) text passes
 * unchanged and callbacks wait; once loaded (state 1) each known emoji sequence in processed text
 * gets an EmojiSpan drawing it from the repository's font.
 */
public class EmojiRegistry {
    public static final int LOAD_STATE_SUCCEEDED = 1;
    public static final int LOAD_STATE_DEFAULT = 3;
    private static final EmojiRegistry INSTANCE = new EmojiRegistry();
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final ArrayList<ReadyCallback> callbacks = new ArrayList<>();
    public volatile GlyphRepository repository;
    private volatile int loadState = LOAD_STATE_DEFAULT;

    public static EmojiRegistry get() {
        return INSTANCE;
    }

    public int getLoadState() {
        return loadState;
    }

    /** Runs the callback now if the data is loaded, otherwise once it is. */
    public void registerCallback(ReadyCallback callback) {
        lock.writeLock().lock();
        try {
            if (loadState != LOAD_STATE_SUCCEEDED) {
                if (!callbacks.contains(callback)) {
                    callbacks.add(callback);
                }
                return;
            }
        } finally {
            lock.writeLock().unlock();
        }
        callback.reapplyFilter();
    }

    /**
     * Marks the emoji in text[start, end), longest sequence first. Returns text itself when it
     * holds none (or nothing is loaded), else a spannable with the spans.
     */
    public CharSequence process(CharSequence text, int start, int end) {
        GlyphRepository repo = repository;
        if (text == null || repo == null || repo.longestEmoji == 0) {
            return text;
        }
        Spannable result = null;
        int i = start;
        while (i < end) {
            int matched = 0;
            Integer index = null;
            for (int length = Math.min(repo.longestEmoji, end - i); length > 0 && index == null; length--) {
                index = repo.emojiIndex.get(text.subSequence(i, i + length).toString());
                matched = length;
            }
            if (index == null) {
                i += Character.charCount(Character.codePointAt(text, i));
                continue;
            }
            if (result == null) {
                result = text instanceof Spannable ? (Spannable) text : new SpannableString(text);
            }
            result.setSpan(new EmojiSpan(new EmojiGlyphData(repo, index)), i, i + matched,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            i += matched;
        }
        return result == null ? text : result;
    }
}
