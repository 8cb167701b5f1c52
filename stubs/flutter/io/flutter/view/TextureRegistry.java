package io.flutter.view;

import android.view.Surface;

/** Stand-in for the Flutter embedding's TextureRegistry, with the surface producer the code uses. */
public interface TextureRegistry {
  SurfaceProducer createSurfaceProducer();

  /** A surface the engine draws as a texture; the app renders into it. */
  interface SurfaceProducer {
    long id();

    void release();

    void setCallback(Callback callback);

    void setSize(int width, int height);

    Surface getSurface();

    /** Told when the surface is there to render into, and when it is going away. */
    interface Callback {
    }
  }
}
