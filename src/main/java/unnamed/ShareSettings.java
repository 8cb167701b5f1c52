package unnamed;

import com.peldetia.im_app.MainActivity;

/**
 * The share controller's settings from the privacy lock: shares are served only while its
 * protection is off, and every privacy state change (its generation) makes running thumbnail work
 * stale. With no privacy state loaded yet, the version is Long.MIN_VALUE.
 */
public final class ShareSettings implements SettingsProvider {
    public final MainActivity activity;

    public ShareSettings(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public Object get() {
        PrivacyState state = PresentationState.state;
        return new KeyValue(!activity.isProtectionActive(), state != null ? state.generation : Long.MIN_VALUE);
    }
}
