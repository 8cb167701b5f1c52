/*
 * Creates session platform views. The creation argument must be a Map with exactly one entry. Its
 * sessionToken value is parsed, and the new view is stored in the plugin's requests under its view
 * id before it is returned.
 */
package unnamed;

import android.content.Context;

import java.util.Map;

public final class SessionHandler extends PlatformViewFactoryBase {
    public final CameraController plugin;

    public SessionHandler(CameraController sessionViewPlugin) {
        DefaultCodec codec = DefaultCodec.INSTANCE;
        this.plugin = sessionViewPlugin;
    }

    @Override // unnamed.PlatformViewFactoryBase
    public final PlatformViewInstance create(Context context, int i, Object obj) {
        context.getClass();
        Map map;
        if (obj instanceof Map) {
            map = (Map) obj;
        } else {
            map = null;
        }
        // A non-Map argument also ends up here, since it leaves map null.
        if (map == null) {
            Failures.raiseNull();
            return null;
        }
        if (map.size() != 1) {
            Failures.fail("Failed requirement.");
            return null;
        }
        ArgPattern timer = RequestSlotManager.TAG;
        String sessionToken = SessionTokens.parse(map.get("sessionToken"));
        CameraController sessionViewPlugin = this.plugin;
        SessionPlatformView view = new SessionPlatformView(sessionViewPlugin, context, i, sessionToken);
        // A view id that is already present has its earlier view replaced.
        sessionViewPlugin.requests.put(i, view);
        return view;
    }
}
