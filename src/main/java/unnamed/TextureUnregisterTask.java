/*
 * Unregisters one Flutter texture id when run, and does nothing if FlutterJNI is no longer
 * attached.
 */
package unnamed;

import io.flutter.embedding.engine.FlutterJNI;

public final class TextureUnregisterTask implements Runnable {
  public final long textureId;
  public final FlutterJNI jni;

  public TextureUnregisterTask(long textureId, FlutterJNI jni) {
    this.textureId = textureId;
    this.jni = jni;
  }

  @Override
  public final void run() {
    if (!jni.isAttached()) {
      return;
    }
    jni.unregisterTexture(textureId);
  }
}
