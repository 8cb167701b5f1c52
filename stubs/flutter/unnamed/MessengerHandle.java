package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter embedding's BinaryMessenger: sends messages to Dart on a channel and
 * takes the handler of a channel's messages from Dart. NalScanner is the engine's.
 */
public interface MessengerHandle {
  void send(String channel, ByteBuffer message, RawReply callback);

  void setMessageHandler(String channel, RawMessageHandler handler);
}
