/*
 * Passes window focus changes to the editor of the owner's engine, setting its current entry's
 * state to the new focus value.
 */
package unnamed;

import android.view.ViewTreeObserver;

public final class WindowFocusListener
        implements ViewTreeObserver.OnWindowFocusChangeListener {

    public final HostComponent owner;

    public WindowFocusListener(HostComponent owner) {
        this.owner = owner;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // Nothing happens when the owner is not attached; ensureAlive runs before the engine is
        // read.
        if (!owner.isAttachedFor("onWindowFocusChanged")) {
            return;
        }
        HostDelegate dl = owner.delegate;
        dl.ensureAlive();
        // The delegate must still have its host
        dl.host.getClass();

        EngineHandle st = dl.engine;
        // With no engine yet, the focus change is ignored.
        if (st == null) {
            return;
        }

        Editor editor = st.editor;
        if (hasFocus) {
            editor.setState((EditorState) editor.entry, true);
        } else {
            editor.setState((EditorState) editor.entry, false);
        }
    }
}
