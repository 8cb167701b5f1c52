package unnamed;

import android.view.Menu;
import android.view.View;

/** One of a window's panels (feature id 0 is the options menu): its view, menu and whether it shows. */
public final class PanelState {
    public final int featureId;
    public boolean open;
    public View decorView;
    public Menu menu;

    public PanelState(int featureId) {
        this.featureId = featureId;
    }
}
