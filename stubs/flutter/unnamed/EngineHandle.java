package unnamed;

/**
 * Stand-in for the Flutter engine (FlutterEngine) as the embedding's own classes reach it: the
 * system channels they send on. EngineBinding is the engine that the host makes.
 */
public abstract class EngineHandle {
  public BackGestureChannel backGestureChannel;
  // The lifecycle channel (flutter/lifecycle): an Editor in its lifecycle role.
  public Editor editor;
}
