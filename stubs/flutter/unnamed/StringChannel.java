package unnamed;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Flutter embedding's BasicMessageChannel with the string codec: UTF-8 text
 * messages to Dart on one channel (flutter/lifecycle is one).
 */
public final class StringChannel {
  public final NalScanner messenger;
  public final String name;

  public StringChannel(NalScanner messenger, String name) {
    this.messenger = messenger;
    this.name = name;
  }

  /** Sends a message; the callback, if any, gets Dart's reply as text (null if none). */
  public void send(String message, MessageReply callback) {
    messenger.send(name, encode(message), callback == null ? null : reply -> callback.reply(decode(reply)));
  }

  public static ByteBuffer encode(String message) {
    if (message == null) {
      return null;
    }
    byte[] bytes = message.getBytes(StandardCharsets.UTF_8);
    ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length);
    buffer.put(bytes);
    buffer.flip();
    return buffer;
  }

  public static String decode(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    byte[] bytes = new byte[message.remaining()];
    message.get(bytes);
    return new String(bytes, StandardCharsets.UTF_8);
  }
}
