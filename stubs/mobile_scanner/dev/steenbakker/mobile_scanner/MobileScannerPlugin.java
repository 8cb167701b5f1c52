package dev.steenbakker.mobile_scanner;

import unnamed.EngineBinding;
import unnamed.FlutterPlugin;
import unnamed.MultiHandler;

/**
 * Stand-in for the barcode scanner plugin's entry class (mobile_scanner), which is not here: it
 * creates the scanner's event channel (MultiHandler's event-channel role) and the plugin's
 * method-channel handler, with the engine's activity and texture registry.
 */
public final class MobileScannerPlugin implements FlutterPlugin {
  public MobileScannerHandler handler;

  @Override
  public void onAttachedToEngine(EngineBinding engine) {
    MultiHandler barcodeEvents = new MultiHandler(engine.engineInfo.messenger);
    handler = new MobileScannerHandler(engine.context, engine.renderer, engine.engineInfo.messenger, barcodeEvents);
  }

  @Override
  public void onDetachedFromEngine(EngineBinding engine) {
    handler.dispose();
    handler = null;
  }
}
