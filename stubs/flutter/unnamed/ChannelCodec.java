package unnamed;

import java.nio.ByteBuffer;

/** Stand-in for the Flutter embedding's MessageCodec: turns one message into bytes and back. */
public interface ChannelCodec {
  ByteBuffer encode(Object message);

  Object decode(ByteBuffer message);
}
