/*
 * Creates one MainActivity controller per call, choosing the class by kind. Nothing is cached
 * here, so creating each controller once depends on whoever calls call(). Kinds 2 and 3 build the
 * same bridge class with different ResourceKind values.
 */
package unnamed;

import com.peldetia.im_app.MainActivity;

import org.maplibre.android.offline.OfflineManager;

/**
 * MainActivity's lazy controllers: each kind creates one controller with the activity, on its
 * first use.
 */
public final class ActivityLazyFactory implements Callable {
  public final MainActivity activity;
  public final int kind;

  public ActivityLazyFactory(MainActivity activity, int kind) {
    this.activity = activity;
    this.kind = kind;
  }

  @Override
  public Object call() {
    switch (kind) {
      case 0:
        return new CameraController(activity);
      case 1:
        // The bridge receives a reference to OfflineManager's instance getter, not the manager
        // itself, so no manager is fetched here.
        return new MapStorageBridge(activity, OfflineManager.Companion::getInstance);
      case 2:
        return new ActivityPlatformBridge(activity, ResourceKind.THEME);
      case 3:
        return new ActivityPlatformBridge(activity, ResourceKind.OFFLINE_MAP);
      case 4:
        return new ThemeEffectsPlugin(activity);
      case 5:
        return new PrivacyLockController(activity);
      case 8:
        return new PublicResourcePlugin(activity);
      case 9:
        return new TrustAnchorSource(activity);
      case 10:
        // The share handler gets its own new ShareSettings, built on the same activity.
        return new IncomingShareHandler(activity, new ShareSettings(activity));
      case 11:
        return new BotReminderClockController(activity);
      case 12:
        return new MessageNotifier(activity);
      case 13:
        return new IncomingCallNotifier(activity);
      case 14:
        return new LocationSharingManager(activity);
      // Kinds 6 and 7, negatives and anything above 14 all land here.
      default:
        return new LocationPlugin(activity);
    }
  }
}
