package unnamed;

/** emoji2's EmojiEditTextHelper: the helper that wires emoji processing into one EditText. */
public final class EmojiEditTextHelper {
    public EmojiInputHelper helper;
}
