package unnamed;

import android.content.Context;
import android.view.View;

/**
 * The chat camera's preview as a platform view (app.chat_camera.preview): made for one session
 * token, kept in the controller's requests under its view id until Flutter disposes of it.
 */
public final class SessionPlatformView implements PlatformViewInstance {
    public final CameraController plugin;
    public final int viewId;
    public final String sessionToken;
    public final PreviewView previewView;

    public SessionPlatformView(CameraController plugin, Context context, int viewId, String sessionToken) {
        this.plugin = plugin;
        this.viewId = viewId;
        this.sessionToken = sessionToken;
        this.previewView = new PreviewView(context);
    }

    public View getView() {
        return previewView;
    }

    @Override
    public void dispose() {
        plugin.requests.remove(viewId, this);
    }
}
