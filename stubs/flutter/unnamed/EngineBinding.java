package unnamed;

import android.content.Context;
import android.hardware.display.DisplayManager;

import java.util.LinkedHashMap;

import io.flutter.embedding.engine.FlutterJNI;
import io.flutter.embedding.engine.renderer.FlutterRenderer;

/**
 * Stand-in for the Flutter engine (FlutterEngine) that the embedding creates for the activity:
 * the messenger to the Dart side, the platform-view registry, the plugins registered on it, the
 * display timing it feeds, its texture registry (the renderer) and the activity it was made for.
 */
public final class EngineBinding extends EngineHandle {
  public final FlutterJNI flutterJNI = new FlutterJNI();
  public final EngineInfo engineInfo = new EngineInfo(new DartSide());
  public final PlatformViewsController platformViews = new PlatformViewsController();
  public final VsyncTiming vsync = new VsyncTiming(flutterJNI);
  public final LinkedHashMap<Class<?>, FlutterPlugin> plugins = new LinkedHashMap<>();
  public final FlutterRenderer renderer = new FlutterRenderer();
  public final Context context;

  public EngineBinding(Context context) {
    this.context = context;
    flutterJNI.attachToNative();
    backGestureChannel = new BackGestureChannel(engineInfo.messenger);
    editor = new Editor();
    editor.cache = new StringChannel(engineInfo.messenger, "flutter/lifecycle");
    platformViews.attach(context, engineInfo.messenger);
    vsync.init((DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE));
  }

  /** Attaches a plugin once per class, as the engine's plugin registry does. */
  public void addPlugin(FlutterPlugin plugin) {
    if (plugins.putIfAbsent(plugin.getClass(), plugin) == null) {
      plugin.onAttachedToEngine(this);
    }
  }

  public void destroy() {
    for (FlutterPlugin plugin : plugins.values()) {
      plugin.onDetachedFromEngine(this);
    }
    plugins.clear();
    vsync.release();
    flutterJNI.detachFromNativeAndReleaseResources();
  }
}
