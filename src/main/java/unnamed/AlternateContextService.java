package unnamed;

import android.content.Context;

/**
 * A service bound to the context and configuration it was created with.
 */
public final class AlternateContextService implements ContextService {
    public final Context context;
    public final ServiceConfig config;

    public AlternateContextService(Context context, ServiceConfig config) {
        this.context = context;
        this.config = config;
    }
}
