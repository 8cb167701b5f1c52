package unnamed;

/**
 * Stand-in for the Flutter embedding's FlutterPlugin: a plugin the engine's plugin registry
 * attaches once, and detaches when the engine is destroyed.
 */
public interface FlutterPlugin {
  void onAttachedToEngine(EngineBinding engine);

  void onDetachedFromEngine(EngineBinding engine);
}
