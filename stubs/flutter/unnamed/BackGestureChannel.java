package unnamed;

/**
 * Stand-in for the Flutter embedding's BackGestureChannel: the method channel on which a
 * predictive back gesture's steps go to Dart.
 */
public final class BackGestureChannel {
  public final EventSink channel;

  public BackGestureChannel(NalScanner messenger) {
    this.channel = new EventSink(messenger, "flutter/backgesture");
  }
}
