/*
 * Watches the device's power-save mode for a Dart event stream. onListen registers this receiver
 * for mode-change broadcasts and stores the sink, onReceive pushes the current mode as a boolean,
 * and stopListening unregisters it. A non-null sink marks a live registration.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.PowerManager;

/**
 * app.theme_effects: readPowerSave (CallbackAdapter answers it) and, on app.theme_effects/events,
 * each change of the power-save mode while Dart listens, so the theme can drop its effects.
 */
public final class ThemeEffectsPlugin extends BroadcastReceiver implements EventStreamHandler {
    public final Context context;
    public final PowerManager powerManager;
    public EventSink channel;
    public EventChannelHelper eventChannel;
    public StreamSink sink;

    public ThemeEffectsPlugin(Context context) {
        this.context = context;
        // This can be null, and onReceive checks for that before reading the mode.
        this.powerManager = context.getSystemService(PowerManager.class);
    }

    @Override
    public void onListen(Object arguments, StreamSink sink) {
        // Drops any earlier registration, so a repeated listen leaves one receiver, not two.
        stopListening();
        IntentFilter filter = new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // On Android 13 and later, a receiver registered at runtime must declare whether it is
            // exported, and the helper registers it as exported.
            AndroidApiHelper.registerExportedReceiver(context, this, filter);
        } else {
            context.registerReceiver(this, filter);
        }
        this.sink = sink;
    }

    @Override
    public void onCancel(Object arguments) {
        stopListening();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        StreamSink sink = this.sink;
        // A broadcast arriving after cancel finds sink null and is ignored.
        if (sink != null && powerManager != null) {
            sink.success(powerManager.isPowerSaveMode());
        }
    }

    public final void stopListening() {
        // Unregistering only while sink is set avoids calling unregisterReceiver twice.
        if (sink != null) {
            sink = null;
            context.unregisterReceiver(this);
        }
    }

    /** Drops both channels, as the engine that holds them goes away. */
    public final void detach() {
        stopListening();
        if (channel != null) {
            channel.setHandler(null);
            channel = null;
        }
        if (eventChannel != null) {
            eventChannel.setStreamHandler(null);
            eventChannel = null;
        }
    }
}
