package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the embedding's sink of one event channel subscription: each event goes to Dart as
 * an envelope on the channel; nothing is sent once the stream ended or was cancelled.
 */
public final class StreamSinkImpl extends EventSinkWrapper {
  public final EventChannelHelper channel;
  public final AtomicBoolean ended = new AtomicBoolean();

  public StreamSinkImpl(EventChannelHelper channel) {
    this.channel = channel;
  }

  @Override
  public void success(Object event) {
    if (ended.get() || channel.activeSink.get() != this) {
      return;
    }
    channel.messenger.send(channel.name, channel.codec.encodeSuccessEnvelope(event));
  }

  @Override
  public void error(String errorCode, String errorMessage, Object errorDetails) {
    if (ended.get() || channel.activeSink.get() != this) {
      return;
    }
    channel.messenger.send(channel.name, channel.codec.encodeErrorEnvelope(errorCode, errorMessage, errorDetails));
  }

  @Override
  public void endOfStream() {
    if (ended.getAndSet(true) || channel.activeSink.get() != this) {
      return;
    }
    channel.messenger.send(channel.name, null);
  }
}
