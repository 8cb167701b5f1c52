package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * ComponentStateManager's view of the package manager, for components named by their class-name
 * suffix (".DefaultLauncher"). Kind 1 reads one component's enabled state; kind 0 (API 33) writes
 * a batch of KeyValue(suffix, state) pairs in one call.
 */
public final class ComponentLister implements Converter {
    public final PackageManager packageManager;
    public final Context context;
    public final int kind;

    public ComponentLister(PackageManager packageManager, Context context, int kind) {
        this.packageManager = packageManager;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public Object convert(Object obj) {
        if (kind == 1) {
            return packageManager.getComponentEnabledSetting(ComponentStateStore.component(context, (String) obj));
        }
        ArrayList<PackageManager.ComponentEnabledSetting> settings = new ArrayList<>();
        for (Object item : (List) obj) {
            KeyValue pair = (KeyValue) item;
            settings.add(new PackageManager.ComponentEnabledSetting(
                    ComponentStateStore.component(context, (String) pair.first), ((Number) pair.second).intValue(),
                    ComponentStateStore.FLAGS));
        }
        packageManager.setComponentEnabledSettings(settings);
        return UnitValue.INSTANCE;
    }
}
