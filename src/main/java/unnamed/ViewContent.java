package unnamed;

import android.content.ClipData;
import android.view.ContentInfo;
import android.view.View;
import android.widget.TextView;

/**
 * androidx's ViewCompat.performReceiveContent: hands content to a view and answers what it did
 * not take (null when it took all of it). Before API 31 a text view inserts the clip's text at its
 * selection; other views take nothing.
 */
public final class ViewContent {
    private ViewContent() {
    }

    public static Object performReceiveContent(View view, Object payload) {
        if (payload instanceof ContentInfo) {
            return view.performReceiveContent((ContentInfo) payload);
        }
        if (!(view instanceof TextView) || !(payload instanceof ClipData)) {
            return payload;
        }
        ClipData clip = (ClipData) payload;
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < clip.getItemCount(); i++) {
            text.append(clip.getItemAt(i).coerceToText(view.getContext()));
        }
        TextView textView = (TextView) view;
        CharSequence current = textView.getText();
        int start = Math.max(0, Math.min(textView.getSelectionStart(), textView.getSelectionEnd()));
        int end = Math.max(0, Math.max(textView.getSelectionStart(), textView.getSelectionEnd()));
        StringBuilder updated = new StringBuilder(current).replace(start, end, text.toString());
        textView.setText(updated);
        return null;
    }
}
