/*
 * Thin static wrappers that each forward their arguments to a single Android framework call for
 * audio focus, notification channels, hardware buffers, camera output configuration or broadcast
 * receiver registration. For audio focus, a builder from newFocusRequestBuilder may pass through
 * acceptDelayedFocusGain; the request built from it goes to requestFocus, and the same request
 * object is later given to abandonFocus.
 */
package unnamed;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.hardware.HardwareBuffer;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.util.Size;

public abstract class AndroidApiHelper {
public static void abandonFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
audioManager.abandonAudioFocusRequest(audioFocusRequest);
}

public static NotificationChannel getIncomingCallsChannel(NotificationManager notificationManager) {
// The framework returns null when no channel with this id has been created, so callers must handle
// null.
return notificationManager.getNotificationChannel("incoming_calls");
}

public static HardwareBuffer createHardwareBuffer(final int width, final int height) {
// Arguments are width, height, format, layer count and a usage bit mask; one layer is allocated
// and the usage flags are fixed for every caller.
return HardwareBuffer.create(width, height, 1, 1, 2816L);
}

public static OutputConfiguration createOutputConfiguration(Size size, Class<?> cls) {
return new OutputConfiguration(size, cls);
}

public static AudioFocusRequest.Builder newFocusRequestBuilder(int focusGain) {
return new AudioFocusRequest.Builder(focusGain);
}

public static AudioFocusRequest.Builder acceptDelayedFocusGain(AudioFocusRequest.Builder builder) {
// Returns the same builder so the call can be chained before build().
return builder.setAcceptsDelayedFocusGain(true);
}

public static void enableVibration(NotificationChannel notificationChannel) {
notificationChannel.enableVibration(true);
}

public static void registerExportedReceiver(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter) {
// The exported flag lets broadcasts from other apps reach this receiver.
context.registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_EXPORTED);
}

public static void requestFocus(AudioManager audioManager, AudioFocusRequest audioFocusRequest) {
audioManager.requestAudioFocus(audioFocusRequest);
}
}
