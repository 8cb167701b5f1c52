package unnamed;

/**
 * Stand-in for the Flutter embedding's DartExecutor: the binary messenger to the Dart side, and
 * that side's end.
 */
public final class EngineInfo {
  public final DartSide dart;
  public final NalScanner messenger;

  public EngineInfo(DartSide dart) {
    this.dart = dart;
    this.messenger = new NalScanner(dart);
    dart.messenger = messenger;
  }
}
