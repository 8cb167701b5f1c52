// Stand-in for the MapLibre Flutter plugin's hold on the engine's asset lookup (the embedding's
// FlutterAssets): where Flutter packs an asset of the app in the APK's assets.
package unnamed;

public final class PluginAssets {
  public static final PluginAssets lookup = new PluginAssets();

  public String assetPath(String name) {
    return "flutter_assets/" + name;
  }
}
