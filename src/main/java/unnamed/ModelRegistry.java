package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.SharedPrefManager;

/** What ML Kit keeps for one model: its context, ML Kit's preferences and the model's options. */
public final class ModelRegistry {
    public final Context context;
    public final SharedPrefManager prefs;
    public final ModelProvider provider;

    public ModelRegistry(Context context, SharedPrefManager prefs, ModelProvider provider) {
        this.context = context;
        this.prefs = prefs;
        this.provider = provider;
    }
}
