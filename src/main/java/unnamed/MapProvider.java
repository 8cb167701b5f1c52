package unnamed;

/**
 * The map apps that openMap can hand a place to: the Chinese map apps by their URL schemes and
 * packages, and any app that takes a geo: URI.
 */
public enum MapProvider {
    AMAP("amap", "com.autonavi.minimap"),
    BAIDU("baidu", "com.baidu.BaiduMap"),
    TENCENT("tencent", "com.tencent.map"),
    SYSTEM("system", null);

    public static final MapProviderCompanion Companion = new MapProviderCompanion();

    // The provider's name on app.chat_location.
    public final String id;
    private final String packageName;

    MapProvider(String id, String packageName) {
        this.id = id;
        this.packageName = packageName;
    }

    /** The app that must open the URL; null lets the system choose. */
    public final String packageName() {
        return this.packageName;
    }
}
