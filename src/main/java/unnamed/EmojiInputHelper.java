package unnamed;

import android.widget.EditText;

/** emoji2's EditText helper: installs the watcher that marks emoji as they are typed. */
public final class EmojiInputHelper {
    public final EditText editText;
    public final EmojiInputWatcher textWatcher;

    public EmojiInputHelper(EditText editText) {
        this.editText = editText;
        this.textWatcher = new EmojiInputWatcher(editText);
        editText.addTextChangedListener(textWatcher);
    }
}
