/*
 * Runs emoji processing again on a TextView's current text when reapplyFilter is called, but only
 * while that view still holds the given filter. The view and the filter are both held through weak
 * references, so this object keeps neither alive. Nothing happens if either has been collected, if
 * the filter is no longer in the view's list, or if the view is detached from its window. If
 * processing returns a different object, the text is replaced and the selection taken from the
 * processed text is restored on it.
 */
package unnamed;

import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.widget.TextView;

import java.lang.ref.WeakReference;

public final class InputFilterReapplier extends ReadyCallback {
    public final WeakReference viewRef;
    public final WeakReference filterRef;

    public InputFilterReapplier(TextView view, EmojiSpanFilter filter) {
        this.viewRef = new WeakReference(view);
        this.filterRef = new WeakReference(filter);
    }

    @Override
    public final void reapplyFilter() {
        TextView target = (TextView)this.viewRef.get();
        InputFilter targetFilter = (InputFilter)this.filterRef.get();
        if (targetFilter == null || target == null) {
            return;
        }
        InputFilter[] filters = target.getFilters();
        if (filters == null) {
            return;
        }
        int i = 0;
        while (i < filters.length) {
            // The comparison is by identity, so only this exact filter instance counts as a match.
            if (filters[i] == targetFilter) {
                if (!target.isAttachedToWindow()) return;
                CharSequence originalText = target.getText();
                EmojiRegistry filter = EmojiRegistry.get();
                // A null text is processed over the range 0 to 0.
                int end = originalText == null ? 0 : originalText.length();
                CharSequence filteredText = filter.process(originalText, 0, end);
                // Getting the same instance back means nothing changed, so setText is skipped.
                if (originalText == filteredText) return;
                // Each bound is -1 when the processed text has no selection.
                int filteredSelectionStart = Selection.getSelectionStart(filteredText);
                int filteredSelectionEnd = Selection.getSelectionEnd(filteredText);
                target.setText(filteredText);
                if (!(filteredText instanceof Spannable)) return;
                Spannable spannable = (Spannable)filteredText;
                // A range is restored when both ends exist. Otherwise the cursor goes to whichever
                // single end is non-negative, and if neither is, no selection is set.
                if (filteredSelectionStart >= 0 && filteredSelectionEnd >= 0) {
                    Selection.setSelection(spannable, filteredSelectionStart, filteredSelectionEnd);
                    return;
                }
                if (filteredSelectionStart >= 0) {
                    Selection.setSelection(spannable, filteredSelectionStart);
                    return;
                }
                if (filteredSelectionEnd < 0) return;
                Selection.setSelection(spannable, filteredSelectionEnd);
                return;
            }
            ++i;
        }
    }
}
