package unnamed;

import android.content.Context;

/** Gives the options of one ML Kit model to its registry. */
public final class ModelProvider {
    public final Context context;
    public final ModelOptions options;

    public ModelProvider(Context context, ModelOptions options) {
        this.context = context;
        this.options = options;
    }
}
