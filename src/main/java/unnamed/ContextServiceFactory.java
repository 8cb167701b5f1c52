package unnamed;

import android.content.Context;

/**
 * Creates a service bound to an Android context and its configuration.
 */
public interface ContextServiceFactory {
    ContextService create(Context context, ServiceConfig config) throws Exception;
}
