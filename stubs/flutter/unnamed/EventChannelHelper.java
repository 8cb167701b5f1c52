/*
 * Answers Dart's "listen" and "cancel" as Flutter's EventChannel does, except that the active sink
 * outlives setStreamHandler: after a handler swap, the next listen calls onCancel on the new
 * handler for the old stream, while Flutter gives each handler a fresh, empty sink.
 */
package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Stand-in for the Flutter embedding's EventChannel: Dart's "listen" and "cancel" calls start and
 * stop the stream handler, whose events go back on the same channel.
 */
public final class EventChannelHelper implements RawMessageHandler {
  public final NalScanner messenger;
  public final String name;
  public final MethodCallCodec codec;
  public final AtomicReference<StreamSinkImpl> activeSink = new AtomicReference<>();
  public volatile EventStreamHandler handler;

  public EventChannelHelper(NalScanner messenger, String name) {
    this.messenger = messenger;
    this.name = name;
    this.codec = StandardCallCodec.INSTANCE;
  }

  public void setStreamHandler(EventStreamHandler handler) {
    this.handler = handler;
    messenger.setMessageHandler(name, handler == null ? null : this);
  }

  @Override
  public void handleMessage(ByteBuffer message, RawReply reply) {
    MethodCall call = codec.decodeMethodCall(message);
    EventStreamHandler current = handler;
    if (call.method.equals("listen")) {
      // A second listen restarts the stream: the old subscription is cancelled first.
      StreamSinkImpl sink = new StreamSinkImpl(this);
      if (activeSink.getAndSet(sink) != null) {
        try {
          current.onCancel(null);
        } catch (RuntimeException e) {
          Log.e("EventChannel#" + name, "Failed to close existing event stream", e);
        }
      }
      try {
        current.onListen(call.arguments, sink);
        reply.send(codec.encodeSuccessEnvelope(null));
      } catch (RuntimeException e) {
        activeSink.set(null);
        Log.e("EventChannel#" + name, "Failed to open event stream", e);
        reply.send(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    } else if (call.method.equals("cancel")) {
      if (activeSink.getAndSet(null) == null) {
        reply.send(codec.encodeErrorEnvelope("error", "No active stream to cancel", null));
        return;
      }
      try {
        current.onCancel(call.arguments);
        reply.send(codec.encodeSuccessEnvelope(null));
      } catch (RuntimeException e) {
        Log.e("EventChannel#" + name, "Failed to close event stream", e);
        reply.send(codec.encodeErrorEnvelope("error", e.getMessage(), null));
      }
    } else {
      reply.send(null);
    }
  }
}
