package unnamed;

import android.view.View;

/** Picks views by a rule (CallbackAdapter: by their class). */
public interface ViewMatcher {
    boolean matches(View v);
}
