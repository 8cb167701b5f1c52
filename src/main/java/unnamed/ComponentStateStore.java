package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageManager;

/** Writes one component's enabled state (apply(suffix, state)) for ComponentStateManager. */
public final class ComponentStateStore implements BinaryFunction {
    // DONT_KILL_APP | SYNCHRONOUS: the app keeps running, and the state is written before the call
    // returns, so ComponentStateManager can read it back at once.
    public static final int FLAGS = 3;

    public final PackageManager packageManager;
    public final int flags;
    public final Context context;

    public ComponentStateStore(PackageManager packageManager, int flags, Context context) {
        this.packageManager = packageManager;
        this.flags = flags;
        this.context = context;
    }

    public static ComponentName component(Context context, String suffix) {
        return new ComponentName(context, context.getPackageName() + suffix);
    }

    @Override
    public Object apply(Object suffix, Object state) {
        packageManager.setComponentEnabledSetting(component(context, (String) suffix), ((Number) state).intValue(), flags);
        return UnitValue.INSTANCE;
    }
}
