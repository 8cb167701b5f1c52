package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/** A service binding: keeps the bound service's binder while it is connected. */
public final class BoundServiceConnection implements ServiceConnection {
    public ComponentName component;
    public IBinder binder;

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        this.component = name;
        this.binder = service;
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        this.binder = null;
    }
}
