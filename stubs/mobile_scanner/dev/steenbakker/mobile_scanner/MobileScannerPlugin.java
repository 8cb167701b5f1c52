package dev.steenbakker.mobile_scanner;

import unnamed.EngineBinding;
import unnamed.FlutterPlugin;
import unnamed.MultiHandler;

/**
 * Stand-in for the barcode scanner plugin's entry class (mobile_scanner), which is not here: it
 * creates only the project's own part that takes the messenger, the scanner's event channel
 * (MultiHandler's event-channel role).
 */
public final class MobileScannerPlugin implements FlutterPlugin {
  public MultiHandler barcodeEvents;

  @Override
  public void onAttachedToEngine(EngineBinding engine) {
    barcodeEvents = new MultiHandler(engine.engineInfo.messenger);
  }

  @Override
  public void onDetachedFromEngine(EngineBinding engine) {
    barcodeEvents = null;
  }
}
