package io.flutter.embedding.engine;

/**
 * Stand-in for the Flutter engine's native interface (FlutterJNI), whose engine is not here: it
 * keeps what the app hands the engine (attachment, display refresh rate).
 */
public class FlutterJNI {
  private boolean attached;
  private float refreshRateFPS = 60.0f;

  public void attachToNative() {
    attached = true;
  }

  public void detachFromNativeAndReleaseResources() {
    attached = false;
  }

  public boolean isAttached() {
    return attached;
  }

  public void unregisterTexture(long textureId) {
    ensureAttached();
  }

  public void setRefreshRateFPS(float refreshRateFPS) {
    this.refreshRateFPS = refreshRateFPS;
  }

  private void ensureAttached() {
    if (!attached) {
      throw new RuntimeException("Cannot execute operation because FlutterJNI is not attached to native.");
    }
  }
}
