/*
 * Runnable whose work is picked by kind. Kind 0 only reads a value from
 * AlarmManagerSchedulerBroadcastReceiver, 2 loads EmojiCompat inside a trace section, 4 clears
 * ShareRuntime, and 1, 3 or any other value do nothing. ALARM_TASK and NO_OP_TASK are shared
 * instances with kinds 0 and 3.
 */
package unnamed;

import android.os.Trace;

import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;

public final class InitializerTask implements Runnable {
    public final int kind;
    public static final InitializerTask ALARM_TASK = new InitializerTask(0);
    public static final InitializerTask NO_OP_TASK = new InitializerTask(3);

    public InitializerTask(TaskOwner owner, int kind) {
        this.kind = 1;
    }

    private final void doNothing() {
    }

    private final void skip() {
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            case 0:
                int i = AlarmManagerSchedulerBroadcastReceiver.a;
                return;
            case 1:
                return;
            // The share registry's pending batch was dropped: tell the share controllers.
            case 4:
                ShareRuntime.clearAll();
                return;
            case 2:
                try {
                    int i2 = TraceHelper.loadMarker;
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // The load runs only when an EmojiCompat instance has already been set;
                    // otherwise the section stays empty.
                    if (EmojiCompat.sInstance != null) {
                        EmojiCompat.get().load();
                    }
                    return;
                } finally {
                    int i3 = TraceHelper.loadMarker;
                    Trace.endSection();
                }
            default:
                return;
        }
    }

    public InitializerTask(int kind) {
        this.kind = kind;
    }
}
