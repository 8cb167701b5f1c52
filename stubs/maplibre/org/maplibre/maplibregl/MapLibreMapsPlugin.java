package org.maplibre.maplibregl;

import unnamed.EngineBinding;
import unnamed.FlutterPlugin;

/**
 * Stand-in for the MapLibre Flutter plugin's entry class, which is not here. None of the
 * project's MapLibre parts takes the engine or its messenger, so attaching creates nothing.
 */
public final class MapLibreMapsPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(EngineBinding engine) {
  }

  @Override
  public void onDetachedFromEngine(EngineBinding engine) {
  }
}
