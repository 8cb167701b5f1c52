/*
 * Delivers queued notifications to enabled side-channel services from one handler thread. Message
 * 0 refreshes the services, appends the task to every queue and calls process, which binds on
 * demand, waits for the binder, sends tasks in order and unbinds once the queue drains. Connection
 * callbacks only post messages, so all listener state changes on that thread.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.provider.Settings;
import android.util.Log;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;

/**
 * Hands side-channel notifications to the side-channel service of every enabled notification
 * listener. All work runs on its own thread: message 0 queues a SideChannelTask, 1 and 2 report a
 * service connected or gone. A service is bound while it has queued tasks and unbound when done.
 */
public final class SideChannelManager implements Handler.Callback {
    /**
     * Used both to discover side-channel services and as the action of the bind intent, so a
     * service must declare it to be found and bound.
     */
    public static final String ACTION_BIND_SIDE_CHANNEL = "android.support.BIND_NOTIFICATION_SIDE_CHANNEL";
    public final Context context;
    public final Handler handler;
    /**
     * Keyed by service component and rebuilt by updateListeners before each new task, so entries
     * for services that stop qualifying are unbound and dropped.
     */
    private final HashMap<ComponentName, Listener> listeners = new HashMap<>();

    // One connection per service, so that unbinding one leaves the others bound.
    private final class Listener implements ServiceConnection {
        final ComponentName component;
        /**
         * Tasks not yet delivered to this service, oldest first; kept across disconnections so
         * they can be resent.
         */
        final ArrayDeque<SideChannelTask> queue = new ArrayDeque<>();
        /**
         * True between a successful bindService and the matching unbindService; service may still
         * be null while bound.
         */
        boolean bound;
        IBinder service;

        Listener(ComponentName component) {
            this.component = component;
        }

        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            handler.obtainMessage(1, new Object[] {name, binder}).sendToTarget();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            handler.obtainMessage(2, name).sendToTarget();
        }
    }

    public SideChannelManager(Context context) {
        this.context = context;
        HandlerThread thread = new HandlerThread("NotificationManagerCompat");
        thread.start();
        // The handler uses this manager as its callback, so every message lands in handleMessage
        // on the new thread.
        this.handler = new Handler(thread.getLooper(), this);
    }

    @Override
    public final boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 0: {
                // Refreshing first means a newly enabled service receives this task and a disabled
                // one is unbound before queueing.
                updateListeners();
                for (Listener listener : listeners.values()) {
                    // The same task object is queued for each listener; send only reads it.
                    listener.queue.add((SideChannelTask) msg.obj);
                    process(listener);
                }
                return true;
            }
            case 1: {
                Object[] connected = (Object[]) msg.obj;
                // Null when the service was removed since binding; the binder is then ignored.
                Listener listener = listeners.get((ComponentName) connected[0]);
                if (listener != null) {
                    listener.service = (IBinder) connected[1];
                    process(listener);
                }
                return true;
            }
            case 2: {
                Listener listener = listeners.get((ComponentName) msg.obj);
                if (listener != null) {
                    // The queue survives: a later task's process call binds again and resends what
                    // remained.
                    unbind(listener);
                }
                return true;
            }
            default:
                return false;
        }
    }

    /** Keeps one Listener per side-channel service whose package is an enabled listener. */
    private void updateListeners() {
        String setting = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        HashSet packages;
        synchronized (NotificationHelper.enabledListenersLock) {
            // The parsed set is kept until the setting string changes.
            if (setting != null && !setting.equals(NotificationHelper.sideChannelPackage)) {
                HashSet parsed = new HashSet();
                // The limit of -1 keeps empty trailing pieces, for example from "a/b:";
                // unflattenFromString returns null for them and they are skipped.
                for (String flat : setting.split(":", -1)) {
                    ComponentName component = ComponentName.unflattenFromString(flat);
                    if (component != null) {
                        parsed.add(component.getPackageName());
                    }
                }
                NotificationHelper.enabledPackages = parsed;
                NotificationHelper.sideChannelPackage = setting;
            }
            packages = NotificationHelper.enabledPackages;
        }
        HashSet<ComponentName> found = new HashSet<>();
        for (ResolveInfo info : context.getPackageManager().queryIntentServices(new Intent(ACTION_BIND_SIDE_CHANNEL), 0)) {
            if (!packages.contains(info.serviceInfo.packageName)) {
                continue;
            }
            // A service that asks for a permission is not one this channel may talk to.
            if (info.serviceInfo.permission != null) {
                continue;
            }
            found.add(new ComponentName(info.serviceInfo.packageName, info.serviceInfo.name));
        }
        for (ComponentName component : found) {
            if (!listeners.containsKey(component)) {
                listeners.put(component, new Listener(component));
            }
        }
        Iterator<Map.Entry<ComponentName, Listener>> it = listeners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<ComponentName, Listener> entry = it.next();
            if (!found.contains(entry.getKey())) {
                unbind(entry.getValue());
                it.remove();
            }
        }
    }

    private void process(Listener listener) {
        // Nothing to send: no bind is started, which keeps services unbound while idle.
        if (listener.queue.isEmpty()) {
            return;
        }
        if (!listener.bound) {
            Intent intent = new Intent(ACTION_BIND_SIDE_CHANNEL).setComponent(listener.component);
            // BIND_AUTO_CREATE starts the service if needed; BIND_WAIVE_PRIORITY keeps the binding
            // from raising its process priority.
            listener.bound = context.bindService(intent, listener, Context.BIND_AUTO_CREATE | Context.BIND_WAIVE_PRIORITY);
            if (!listener.bound) {
                Log.w("NotifManCompat", "Unable to bind to listener " + listener.component);
                listener.queue.clear();
                try {
                    // Even a failed bind is to be released.
                    context.unbindService(listener);
                } catch (IllegalArgumentException e) {
                    // It was never registered.
                }
            }
            // After a successful bind, sending waits for message 1 to supply the binder.
            return;
        }
        if (listener.service == null) {
            // Sent once the connection arrives.
            return;
        }
        while (!listener.queue.isEmpty()) {
            try {
                // Peek before remove so a task whose send throws DeadObjectException stays at the
                // head; bound stays true, so message 1 on reconnection sets service and resends
                // it.
                listener.queue.peek().send(listener.service);
                listener.queue.remove();
            } catch (DeadObjectException e) {
                // The service died: keep the task for the reconnection.
                listener.service = null;
                return;
            } catch (RemoteException e) {
                Log.w("NotifManCompat", "RemoteException communicating with " + listener.component, e);
                // Other remote failures drop just this task and move on to the next.
                listener.queue.remove();
            }
        }
        // Queue drained: release the binding until the next task arrives.
        unbind(listener);
    }

    private void unbind(Listener listener) {
        if (listener.bound) {
            context.unbindService(listener);
            listener.bound = false;
        }
        listener.service = null;
    }
}
