package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.window.BackEvent;

import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Flutter engine's binary messenger (the DartExecutor's messenger): carries
 * binary messages per channel name between the app and the Dart side, with replies. Messages
 * from Dart run on the main thread, as the engine's platform thread does.
 */
public final class NalScanner implements MessengerHandle {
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
  @Override
  public void send(String channel, ByteBuffer message, RawReply callback) {
    dart.receive(channel, message, callback);
  }

  /** A null handler unregisters the channel. */
  @Override
  public void setMessageHandler(String channel, RawMessageHandler handler) {
    synchronized (handlers) {
      if (handler == null) {
        handlers.remove(channel);
      } else {
        handlers.put(channel, handler);
      }
    }
  }

  /**
   * The arguments of a back-gesture call on flutter/backgesture: touchOffset [x, y] (null when the
   * gesture has no touch point), progress and swipeEdge.
   */
  public static Map backEventToArgs(BackEvent event) {
    HashMap args = new HashMap();
    float x = event.getTouchX();
    float y = event.getTouchY();
    args.put("touchOffset", Float.isNaN(x) || Float.isNaN(y) ? null : Arrays.asList(x, y));
    args.put("progress", event.getProgress());
    args.put("swipeEdge", event.getSwipeEdge());
    return args;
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
