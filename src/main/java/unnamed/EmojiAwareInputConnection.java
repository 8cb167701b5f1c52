/*
 * Wraps an EditText's input connection and forwards every call to the target unchanged, while
 * keeping the EditorInfo and EditText the connection was created for.
 */
package unnamed;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** emoji2's EmojiInputConnection: the EditText's input connection, under a type that marks it. */
public final class EmojiAwareInputConnection extends InputConnectionWrapper {
    public final EditorInfo editorInfo;
    public final EditText editText;

    public EmojiAwareInputConnection(EditorInfo editorInfo, InputConnection target, EditText editText) {
        // Passing false makes the wrapper immutable, so its target cannot be replaced later
        // through setTarget.
        super(target, false);
        this.editorInfo = editorInfo;
        this.editText = editText;
    }
}
