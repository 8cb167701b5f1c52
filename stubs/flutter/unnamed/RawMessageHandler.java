package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for BinaryMessenger.BinaryMessageHandler: gets the messages sent to one channel. */
public interface RawMessageHandler {
  void handleMessage(ByteBuffer message, RawReply reply);
}
