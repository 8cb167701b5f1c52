package unnamed;

/**
 * Stand-in for the embedding's sink of one event channel subscription: each event goes to Dart as
 * an envelope on the channel; nothing is sent once the subscription was cancelled.
 */
public final class StreamSinkImpl extends EventSinkWrapper {
  public final EventChannelHelper channel;

  public StreamSinkImpl(EventChannelHelper channel) {
    this.channel = channel;
  }

  @Override
  public void success(Object event) {
    if (channel.activeSink.get() != this) {
      return;
    }
    channel.messenger.send(channel.name, channel.codec.encodeSuccessEnvelope(event));
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    if (channel.activeSink.get() != this) {
      return;
    }
    channel.messenger.send(channel.name, channel.codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
  }
}
