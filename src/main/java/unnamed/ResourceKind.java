package unnamed;

import com.peldetia.im_app.OfflineMapDownloadService;
import com.peldetia.im_app.ThemeDownloadService;

/**
 * The two kinds of public resource download. Each has its own channels, service, notification,
 * permission request code and open action, so a theme and an offline map can run side by side.
 */
public enum ResourceKind {
    THEME("theme_download", 43005, 64L << 20, "正在下载主题", ThemeDownloadService.class),
    OFFLINE_MAP("offline_map_download", 43006, 2L << 30, "正在下载离线地图", OfflineMapDownloadService.class);

    public final String id;
    public final int code;
    public final long byteLimit;
    public final String title;
    public final Class serviceClass;

    ResourceKind(String id, int code, long byteLimit, String title, Class serviceClass) {
        this.id = id;
        this.code = code;
        this.byteLimit = byteLimit;
        this.title = title;
        this.serviceClass = serviceClass;
    }

    /** The download methods (start, update, stop, ...). */
    public String primaryChannelName() {
        return "app." + id;
    }

    /** Notification navigation: takePendingOpen, and notificationOpen to Dart. */
    public String secondaryChannelName() {
        return "app." + id + "_navigation";
    }

    /** The action of the intent that the notification's tap sends to MainActivity. */
    public String notificationAction() {
        return "com.peldetia.im_app." + id.toUpperCase(java.util.Locale.ROOT) + "_OPEN";
    }

    /** The scheme of the tap intent's data, "<scheme>://open/<runToken>". */
    public String uriScheme() {
        return "peldetia-" + id.replace('_', '-');
    }

    /** The POST_NOTIFICATIONS request code; also the notification id and its PendingIntents' codes. */
    public int permissionRequestCode() {
        return code;
    }

    /** The most bytes one download may report. */
    public long byteLimit() {
        return byteLimit;
    }
}
