package unnamed;

import android.os.Bundle;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.SparseArray;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.accessibility.AccessibilityNodeInfo;

import com.peldetia.im_app.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

/**
 * Wraps a platform AccessibilityDelegate and forwards calls to mBridge, which defaults to one
 * shared plain delegate. mCompat is built around this instance.
 */
public class AccessibilityDelegateCompat {
    public static final View.AccessibilityDelegate DEFAULT_DELEGATE = new View.AccessibilityDelegate();
    public final View.AccessibilityDelegate mBridge;
    public final DelegateAdapter mCompat;

    public AccessibilityDelegateCompat(View.AccessibilityDelegate bridge) {
        this.mBridge = bridge;
        this.mCompat = new DelegateAdapter(this);
    }

    public AccessibilityDelegateCompat() {
        this(DEFAULT_DELEGATE);
    }

    public void onInitializeAccessibilityEvent(View host, AccessibilityEvent event) {
        this.mBridge.onInitializeAccessibilityEvent(host, event);
    }

    public void onInitializeAccessibilityNodeInfo(View host, NodeInfoWrapper info) {
        this.mBridge.onInitializeAccessibilityNodeInfo(host, info.nodeInfo);
    }

    /**
     * The bridge always gets the action first. The registered action with its id, then the
     * clickable-span handling below, run only when the bridge declines.
     */
    public boolean performAccessibilityAction(View host, int action, Bundle args) {
        List actionList = (List) host.getTag(R.id.tag_accessibility_actions);
        if (actionList == null) {
            actionList = Collections.EMPTY_LIST;
        }
        // Scans the registered actions for a matching id; one the bridge declines is performed.
        int i = 0;
        while (i < actionList.size()
                && ((AccessibilityNodeInfo.AccessibilityAction) ((ActionWrapper) actionList.get(i)).action).getId() != action) {
            i++;
        }
        boolean success = this.mBridge.performAccessibilityAction(host, action, args);
        if (!success && i < actionList.size()) {
            success = ((ActionWrapper) actionList.get(i)).perform(host, args);
        }
        // Returns that result (the bridge's or the registered action's) for every action except
        // the clickable-span one, and also when that action arrives without arguments.
        if (success || action != R.id.accessibility_action_clickable_span || args == null) {
            return success;
        }
        // A bundle without the span id reads as -1.
        int id = args.getInt("ACCESSIBILITY_CLICKABLE_SPAN_ID", -1);
        SparseArray spanActions = (SparseArray) host.getTag(R.id.tag_accessibility_clickable_spans);
        if (spanActions != null) {
            // Spans are held weakly. A span collected since it was registered yields null, and the
            // action returns false.
            Reference reference = (WeakReference) spanActions.get(id);
            if (reference != null) {
                ClickableSpan span = (ClickableSpan) reference.get();
                if (span != null) {
                    CharSequence text = host.createAccessibilityNodeInfo().getText();
                    ClickableSpan[] spans;
                    // Text that is not Spanned has no spans to match, so the loop below never
                    // runs.
                    if (text instanceof Spanned) {
                        spans = ((Spanned) text).getSpans(0, text.length(), ClickableSpan.class);
                    } else {
                        spans = null;
                    }
                    // The span is only clicked while it is still part of the view's text.
                    int i2 = 0;
                    while (spans != null && i2 < spans.length) {
                        if (span.equals(spans[i2])) {
                            span.onClick(host);
                            return true;
                        }
                        i2++;
                    }
                }
            }
        }
        // Every path where the span cannot be resolved or found in the current text ends here.
        return false;
    }
}
