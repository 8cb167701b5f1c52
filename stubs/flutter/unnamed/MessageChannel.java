package unnamed;

/**
 * Stand-in for the Flutter embedding's BasicMessageChannel: a named channel on the messenger whose
 * messages its codec encodes and decodes (MultiHandler's incoming handler and reply read them).
 */
public final class MessageChannel {
  public final NalScanner messenger;
  public final String name;
  public final ChannelCodec codec;

  public MessageChannel(NalScanner messenger, String name, ChannelCodec codec) {
    this.messenger = messenger;
    this.name = name;
    this.codec = codec;
  }
}
