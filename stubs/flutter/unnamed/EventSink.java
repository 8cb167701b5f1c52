package unnamed;

/**
 * Stand-in for the Flutter embedding's MethodChannel with the standard codec, as the app makes it;
 * the channel itself is PlatformMethodChannel.
 */
public class EventSink extends PlatformMethodChannel {
  public EventSink(MessengerHandle messenger, String name) {
    super(messenger, name, StandardCallCodec.INSTANCE, null);
  }
}
