package io.flutter.embedding.engine.renderer;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import io.flutter.view.TextureRegistry;

/**
 * Stand-in for the engine's FlutterRenderer as its texture registry: each surface producer is a
 * numbered texture with a surface of the size it is given, which the app renders into. There is no
 * renderer here, so nothing draws the textures.
 */
public final class FlutterRenderer implements TextureRegistry {
  private long nextTextureId;

  @Override
  public synchronized SurfaceProducer createSurfaceProducer() {
    return new TextureSurfaceProducer(nextTextureId++);
  }

  private static final class TextureSurfaceProducer implements SurfaceProducer {
    private final long id;
    private SurfaceTexture texture;
    private Surface surface;
    private int width = 1;
    private int height = 1;

    TextureSurfaceProducer(long id) {
      this.id = id;
    }

    @Override
    public long id() {
      return id;
    }

    @Override
    public void setCallback(Callback callback) {
    }

    @Override
    public void setSize(int width, int height) {
      this.width = width;
      this.height = height;
      if (texture != null) {
        texture.setDefaultBufferSize(width, height);
      }
    }

    @Override
    public Surface getSurface() {
      if (surface == null) {
        texture = new SurfaceTexture(0);
        texture.setDefaultBufferSize(width, height);
        surface = new Surface(texture);
      }
      return surface;
    }

    @Override
    public void release() {
      if (surface != null) {
        surface.release();
        texture.release();
        surface = null;
        texture = null;
      }
    }
  }
}
