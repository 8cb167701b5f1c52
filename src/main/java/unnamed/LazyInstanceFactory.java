/*
 * Builds a registry for an options key, and kind decides which one: kind 0 treats the key as
 * MlKitLoggingOptions and builds a LoggingRegistry, while any other value treats it as
 * ModelOptions and builds a ModelRegistry. Both paths create a provider from the ML Kit
 * application context and the options, then hand the context, the SharedPrefManager and the
 * provider to the registry.
 */
package unnamed;

import android.content.Context;

import com.google.mlkit.common.sdkinternal.LazyInstanceMap;
import com.google.mlkit.common.sdkinternal.MlKitContext;
import com.google.mlkit.common.sdkinternal.SharedPrefManager;

public final class LazyInstanceFactory extends LazyInstanceMap
{

    public final int kind;

    public LazyInstanceFactory(int kind)
    {

        this.kind = kind;
    }

    public final Object create(Object key)
    {

        // A key of the wrong type for this kind throws ClassCastException at the cast.
        switch (kind) {
            case 0:
            {
                MlKitLoggingOptions options = (MlKitLoggingOptions) key;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                LoggingOptionsProvider provider = new LoggingOptionsProvider(applicationContext, options);
                return new LoggingRegistry(instance.getApplicationContext(), instance.get(SharedPrefManager.class), provider);
            }
            default:
            {
                ModelOptions options = (ModelOptions) key;
                MlKitContext instance = MlKitContext.getInstance();
                Context applicationContext = MlKitContext.getInstance().getApplicationContext();
                ModelProvider provider = new ModelProvider(applicationContext, options);
                return new ModelRegistry(instance.getApplicationContext(), instance.get(SharedPrefManager.class), provider);
            }
        }

    }

}
