/*
 * Stores panels in an array indexed by feature id that grows when needed. A back-key release
 * closes the first open panel; closing clears the open flag, detaches the panel's view and can
 * notify the window callback.
 */
package unnamed;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;

import java.util.Arrays;

/**
 * Keeps a window's panels. A released back key closes the open panel; closing removes the panel's
 * view and, if asked, tells the window callback.
 */
public class WindowDelegate {
    public PanelState[] panels = new PanelState[0];
    public Window.Callback windowCallback;

    /**
     * Grows the array to featureId + 1 and keeps existing entries; from length 0, id 3 gives
     * length 4 with only index 3 set. A negative id throws.
     */
    public PanelState getPanelState(int featureId) {
        if (featureId >= panels.length) {
            panels = Arrays.copyOf(panels, featureId + 1);
        }
        PanelState panel = panels[featureId];
        if (panel == null) {
            panel = new PanelState(featureId);
            panels[featureId] = panel;
        }
        return panel;
    }

    /** True when the event closed a panel. */
    public boolean handleKeyEvent(KeyEvent event) {
        if (event.getKeyCode() != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
            return false;
        }
        // Scans in id order, so the lowest-numbered open panel closes and the callback is always
        // requested.
        for (PanelState panel : panels) {
            if (panel != null && panel.open) {
                closePanel(panel, true);
                return true;
            }
        }
        return false;
    }

    public void closePanel(PanelState panel, boolean doCallback) {
        // Closing an already closed panel does nothing, so the callback fires at most once per
        // opening.
        if (!panel.open) {
            return;
        }
        panel.open = false;
        if (panel.decorView != null) {
            ViewParent parent = panel.decorView.getParent();
            // The view is removed only when its parent is a ViewGroup.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(panel.decorView);
            }
        }
        if (doCallback && windowCallback != null) {
            windowCallback.onPanelClosed(panel.featureId, panel.menu);
        }
    }
}
