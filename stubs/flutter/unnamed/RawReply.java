package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for BinaryMessenger.BinaryReply: takes the encoded reply to one message, or null. */
public interface RawReply {
  void send(ByteBuffer reply);
}
