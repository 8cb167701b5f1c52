package unnamed;

import com.valsaza.webrtc.FlutterWebRTCPlugin;

import dev.steenbakker.mobile_scanner.MobileScannerPlugin;

import org.maplibre.maplibregl.MapLibreMapsPlugin;

/**
 * The generated plugin registrant: registers on the engine the plugins whose parts the app ships
 * (the WebRTC fork, MapLibre, the barcode scanner). A plugin that fails to register is logged and
 * the others still register.
 */
public final class PluginRegistrar {
  private PluginRegistrar() {
  }

  public static void registerAll(EngineBinding engine) {
    FlutterPlugin[] plugins = {new FlutterWebRTCPlugin(), new MapLibreMapsPlugin(), new MobileScannerPlugin()};
    for (FlutterPlugin plugin : plugins) {
      try {
        engine.addPlugin(plugin);
      } catch (RuntimeException e) {
        android.util.Log.e("GeneratedPluginRegistrant", "Error registering plugin " + plugin.getClass().getName(), e);
      }
    }
  }
}
