package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.nio.ByteBuffer;
import java.util.HashMap;

/**
 * Stand-in for the Flutter engine's binary messenger (the DartExecutor's messenger): carries
 * binary messages per channel name between the app and the Dart side, with replies. Messages
 * from Dart run on the main thread, as the engine's platform thread does.
 */
public final class NalScanner {
  public DartSide dart;
  public final HashMap handlers = new HashMap();
  public TaskSink platformThread;

  public NalScanner(DartSide dart) {
    this.dart = dart;
    Handler mainHandler = new Handler(Looper.getMainLooper());
    this.platformThread = task -> mainHandler.post(task);
  }

  public void send(String channel, ByteBuffer message) {
    send(channel, message, null);
  }

  /** Sends a message to Dart; the callback, if any, gets Dart's reply. */
  public void send(String channel, ByteBuffer message, RawReply callback) {
    dart.receive(channel, message, callback);
  }

  /** A null handler unregisters the channel. */
  public void setMessageHandler(String channel, RawMessageHandler handler) {
    synchronized (handlers) {
      if (handler == null) {
        handlers.remove(channel);
      } else {
        handlers.put(channel, handler);
      }
    }
  }

  /** A message from Dart; a channel with no handler is answered with an empty reply. */
  public void dispatch(String channel, ByteBuffer message, RawReply reply) {
    RawMessageHandler handler;
    synchronized (handlers) {
      handler = (RawMessageHandler) handlers.get(channel);
    }
    if (handler == null) {
      reply.send(null);
      return;
    }
    platformThread.enqueue(new QueuedTask(channel, handler, message, reply));
  }
}
