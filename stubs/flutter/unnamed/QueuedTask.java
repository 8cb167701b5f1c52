package unnamed;

import android.util.Log;

import java.nio.ByteBuffer;

/**
 * Stand-in for the task the Flutter messenger queues for one incoming message: runs the channel's
 * handler and makes sure the sender gets a reply even if the handler throws.
 */
public final class QueuedTask implements Runnable {
  public final String channel;
  public final RawMessageHandler handler;
  public final ByteBuffer message;
  public final RawReply reply;

  public QueuedTask(String channel, RawMessageHandler handler, ByteBuffer message, RawReply reply) {
    this.channel = channel;
    this.handler = handler;
    this.message = message;
    this.reply = reply;
  }

  @Override
  public void run() {
    try {
      handler.handleMessage(message, reply);
    } catch (RuntimeException e) {
      Log.e("DartMessenger", "Uncaught exception in binary message listener of " + channel, e);
      reply.send(null);
    }
  }
}
