package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for BinaryMessenger.BinaryMessageHandler under the name MethodChannel's incoming-call
 * handler (a SlotHolder role) implements; the messenger hands it a channel's messages.
 */
public interface MessageHandler extends RawMessageHandler {
  void onMessage(ByteBuffer message, RawReply reply);

  @Override
  default void handleMessage(ByteBuffer message, RawReply reply) {
    onMessage(message, reply);
  }
}
