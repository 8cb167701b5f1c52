package com.valsaza.webrtc;

import unnamed.EngineBinding;
import unnamed.FlutterPlugin;

/**
 * Stand-in for the WebRTC fork's plugin entry class, which is not here. None of the project's
 * WebRTC parts takes the engine or its messenger (the plugin's own method handler is a stand-in
 * too), so attaching creates nothing.
 */
public final class FlutterWebRTCPlugin implements FlutterPlugin {
  @Override
  public void onAttachedToEngine(EngineBinding engine) {
  }

  @Override
  public void onDetachedFromEngine(EngineBinding engine) {
  }
}
