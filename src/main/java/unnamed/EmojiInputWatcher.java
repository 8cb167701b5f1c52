package unnamed;

import android.text.Editable;
import android.text.Selection;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * emoji2's EmojiTextWatcher: marks the emoji in each stretch of typed text, while enabled and
 * once the emoji data is loaded. initCallback waits for that load.
 */
public final class EmojiInputWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public ReadyCallback initCallback;

    public EmojiInputWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (enabled && !editText.isInEditMode() && count > 0 && s instanceof Spannable
                && EmojiRegistry.get().getLoadState() == EmojiRegistry.LOAD_STATE_SUCCEEDED) {
            EmojiRegistry.get().process(s, start, start + count);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    // Once the data is there, text typed before gets its emoji marked; the cursor stays put.
    public static void refresh(EditText editText, int loadState) {
        if (loadState != EmojiRegistry.LOAD_STATE_SUCCEEDED || editText == null || !editText.isAttachedToWindow()) {
            return;
        }
        Editable text = editText.getEditableText();
        int start = Selection.getSelectionStart(text);
        int end = Selection.getSelectionEnd(text);
        EmojiRegistry.get().process(text, 0, text.length());
        if (start >= 0 && end >= 0) {
            Selection.setSelection(text, start, end);
        }
    }
}
