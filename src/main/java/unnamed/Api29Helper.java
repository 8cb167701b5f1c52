package unnamed;

import android.app.Notification;
import android.app.Service;
import android.content.pm.ServiceInfo;

/**
 * Typed startForeground, which exists only from Android 10 (API 29); callers check the SDK level
 * first.
 */
public final class Api29Helper {
  private Api29Helper() {
  }

  public static void startForeground(Service service, int id, Notification notification, int type) {
    service.startForeground(id, notification, type);
  }

  /** The active-call service: notification 7312, and the microphone is what the call keeps using. */
  public static void startForeground(Service service, Notification notification) {
    startForeground(service, 7312, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
  }
}
