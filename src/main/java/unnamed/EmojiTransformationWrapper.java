/*
 * Wraps a TextView transformation so the text it displays also goes through the shared
 * EmojiRegistry after the wrapped transformation has run. Focus changes are passed on to the
 * wrapped transformation unchanged.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

/** Applies the original transformation (if any), then marks emoji in what it shows. */
public final class EmojiTransformationWrapper implements TransformationMethod {
    public final TransformationMethod original;

    public EmojiTransformationWrapper(TransformationMethod original) {
        this.original = original;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        // Edit mode skips even the wrapped transformation, so the layout preview shows the raw
        // source.
        if (view.isInEditMode()) {
            return source;
        }
        CharSequence shown = original != null ? original.getTransformation(source, view) : source;
        // A null result from the wrapped transformation, or a registry whose load state is not
        // LOAD_STATE_SUCCEEDED, is returned as the wrapped transformation left it, with no emoji
        // marked.
        if (shown == null || EmojiRegistry.get().getLoadState() != EmojiRegistry.LOAD_STATE_SUCCEEDED) {
            return shown;
        }
        return EmojiRegistry.get().process(shown, 0, shown.length());
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        if (original != null) {
            original.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }
    }
}
