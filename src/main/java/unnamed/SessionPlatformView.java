package unnamed;

import android.content.Context;

/**
 * The chat camera's preview as a platform view (app.chat_camera.preview): made for one session
 * token and kept in the controller's requests under its view id (SessionHandler); the engine
 * stand-in neither shows nor disposes of it.
 */
public final class SessionPlatformView implements PlatformViewInstance {
    public final String sessionToken;
    public final PreviewView previewView;

    public SessionPlatformView(CameraController plugin, Context context, int viewId, String sessionToken) {
        this.sessionToken = sessionToken;
        this.previewView = new PreviewView(context);
    }
}
