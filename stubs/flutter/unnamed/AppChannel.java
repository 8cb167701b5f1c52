package unnamed;

/** Stand-in for the Flutter embedding's MethodChannel under another name; see EventSink. */
public final class AppChannel extends EventSink {
  public AppChannel(NalScanner messenger, String name) {
    super(messenger, name);
  }
}
