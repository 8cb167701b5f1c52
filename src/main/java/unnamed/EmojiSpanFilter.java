package unnamed;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

/**
 * Marks emoji in text typed or set into a TextView. Before the emoji data is loaded the text goes
 * in unchanged, and an InputFilterReapplier processes the view's text again once it is.
 */
public final class EmojiSpanFilter implements InputFilter {
    public final TextView textView;
    private InputFilterReapplier reapplier;

    public EmojiSpanFilter(TextView textView) {
        this.textView = textView;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (textView.isInEditMode()) {
            return source;
        }
        EmojiRegistry registry = EmojiRegistry.get();
        if (registry.getLoadState() != EmojiRegistry.LOAD_STATE_SUCCEEDED) {
            if (reapplier == null) {
                reapplier = new InputFilterReapplier(textView, this);
                registry.registerCallback(reapplier);
            }
            return source;
        }
        CharSequence part = start == 0 && end == source.length() ? source : source.subSequence(start, end);
        CharSequence processed = registry.process(part, 0, part.length());
        // Null keeps the source as it is.
        return processed == part ? null : processed;
    }
}
