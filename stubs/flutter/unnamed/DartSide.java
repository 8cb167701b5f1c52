package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.Set;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The Dart side's end of the engine stand-in, in place of the Dart program that is not here. It
 * sends method calls to the app's channels and hands back the decoded reply, listens to event
 * channels, and passes what the app sends to Dart to a listener. All channels use the standard
 * method codec, as the app's channels do.
 */
public final class DartSide {
  /** Gets what the app sends to Dart. */
  public interface Listener {
    /**
     * A method call (name = method, value = arguments), or on a channel Dart listens to an
     * event ("event", value), an error ("error", FlutterException) or "endOfStream" (null), or on
     * a text channel a message ("message", the text). For a method call the return value is
     * Dart's answer.
     */
    Object onMessage(String channel, String name, Object value);
  }

  /** A decoded reply: a success value, an error, or not implemented. */
  public static final class Reply {
    public final boolean notImplemented;
    public final Object result;
    public final FlutterException error;

    Reply(boolean notImplemented, Object result, FlutterException error) {
      this.notImplemented = notImplemented;
      this.result = result;
      this.error = error;
    }

    @Override
    public String toString() {
      if (notImplemented) {
        return "notImplemented";
      }
      if (error != null) {
        return "error(" + error.code + ", " + error.getMessage() + ", " + error.details + ")";
      }
      return "success(" + result + ")";
    }
  }

  public final MethodCallCodec codec = StandardCallCodec.INSTANCE;
  public final Set listening = ConcurrentHashMap.newKeySet();
  // Channels whose messages are text (the string codec) rather than method calls.
  public final Set textChannels = Set.of("flutter/lifecycle");
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  public volatile Listener listener;
  public NalScanner messenger;

  /** Sends a method call to the app's handler of the channel; the future gets the reply. */
  public CompletableFuture<Reply> invokeMethod(String channel, String method, Object arguments) {
    CompletableFuture<Reply> future = new CompletableFuture<>();
    AtomicBoolean replied = new AtomicBoolean();
    messenger.dispatch(channel, codec.encodeMethodCall(new MethodCall(method, arguments)), reply -> {
      if (!replied.compareAndSet(false, true)) {
        throw new IllegalStateException("Reply already submitted");
      }
      try {
        future.complete(decodeReply(reply));
      } catch (RuntimeException e) {
        future.completeExceptionally(e);
      }
    });
    return future;
  }

  /** Subscribes to an event channel, as a Dart stream's first listener does. */
  public CompletableFuture<Reply> listen(String channel, Object arguments) {
    listening.add(channel);
    return invokeMethod(channel, "listen", arguments);
  }

  public CompletableFuture<Reply> cancel(String channel, Object arguments) {
    listening.remove(channel);
    return invokeMethod(channel, "cancel", arguments);
  }

  public Reply decodeReply(ByteBuffer reply) {
    if (reply == null) {
      return new Reply(true, null, null);
    }
    try {
      return new Reply(false, codec.decodeEnvelope(reply), null);
    } catch (FlutterException e) {
      return new Reply(false, null, e);
    }
  }

  /** A message from the app; Dart's answer goes to the callback on the main thread. */
  public void receive(String channel, ByteBuffer message, RawReply callback) {
    Listener current = listener;
    ByteBuffer answer = null;
    if (listening.contains(channel)) {
      // An event channel's stream: an envelope per event, an empty message at its end.
      if (message == null) {
        listening.remove(channel);
        if (current != null) {
          current.onMessage(channel, "endOfStream", null);
        }
      } else if (current != null) {
        Reply event = decodeReply(message);
        if (event.error != null) {
          current.onMessage(channel, "error", event.error);
        } else {
          current.onMessage(channel, "event", event.result);
        }
      }
    } else if (message != null && textChannels.contains(channel)) {
      // Dart's handler of a text channel takes the message and answers nothing.
      if (current != null) {
        current.onMessage(channel, "message", StringChannel.decode(message));
      }
    } else if (message != null) {
      MethodCall call = codec.decodeMethodCall(message);
      // Without a listener Dart has no handler here, which the app sees as not implemented.
      if (current != null) {
        answer = codec.encodeSuccessEnvelope(current.onMessage(channel, call.method, call.arguments));
      }
    }
    if (callback != null) {
      ByteBuffer reply = answer;
      mainHandler.post(() -> callback.send(reply));
    }
  }
}
