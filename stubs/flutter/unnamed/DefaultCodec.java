/*
 * Encodes and decodes the same wire format as Flutter's StandardMessageCodec for null, booleans,
 * integers, longs, doubles, strings, byte arrays, lists and maps, but it knows fewer types:
 * BigInteger and typed arrays such as int[], long[] and double[], which Flutter's codec also
 * handles, are missing here.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Flutter embedding's StandardMessageCodec: the binary format that Dart's
 * standard codec reads. Each value is a type byte and its body, little-endian; sizes take one
 * byte below 254, else a marker and 2 or 4 bytes; doubles are aligned to 8 bytes.
 */
public final class DefaultCodec implements ChannelCodec {
  public static final DefaultCodec INSTANCE = new DefaultCodec();

  private static final byte NULL = 0;
  private static final byte TRUE = 1;
  private static final byte FALSE = 2;
  private static final byte INT = 3;
  private static final byte LONG = 4;
  private static final byte DOUBLE = 6;
  private static final byte STRING = 7;
  private static final byte BYTE_ARRAY = 8;
  private static final byte LIST = 12;
  private static final byte MAP = 13;

  @Override
  public ByteBuffer encode(Object message) {
    if (message == null) {
      return null;
    }
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    writeValue(out, message);
    return toBuffer(out);
  }

  @Override
  public Object decode(ByteBuffer message) {
    if (message == null) {
      return null;
    }
    message.order(ByteOrder.LITTLE_ENDIAN);
    Object value = readValue(message);
    if (message.hasRemaining()) {
      throw new IllegalArgumentException("Message corrupted");
    }
    return value;
  }

  static ByteBuffer toBuffer(ByteArrayOutputStream out) {
    ByteBuffer buffer = ByteBuffer.allocateDirect(out.size());
    buffer.put(out.toByteArray());
    buffer.flip();
    return buffer;
  }

  public void writeValue(ByteArrayOutputStream out, Object value) {
    if (value == null) {
      out.write(NULL);
    } else if (value instanceof Boolean) {
      out.write((Boolean) value ? TRUE : FALSE);
    } else if (value instanceof Integer || value instanceof Short || value instanceof Byte) {
      out.write(INT);
      writeLittleEndian(out, ((Number) value).intValue(), 4);
    } else if (value instanceof Long) {
      out.write(LONG);
      writeLittleEndian(out, (Long) value, 8);
    } else if (value instanceof Float || value instanceof Double) {
      out.write(DOUBLE);
      while (out.size() % 8 != 0) {
        out.write(0);
      }
      writeLittleEndian(out, Double.doubleToLongBits(((Number) value).doubleValue()), 8);
    } else if (value instanceof CharSequence) {
      out.write(STRING);
      writeBytes(out, value.toString().getBytes(StandardCharsets.UTF_8));
    } else if (value instanceof byte[]) {
      out.write(BYTE_ARRAY);
      writeBytes(out, (byte[]) value);
    } else if (value instanceof List) {
      List list = (List) value;
      out.write(LIST);
      writeSize(out, list.size());
      for (Object item : list) {
        writeValue(out, item);
      }
    } else if (value instanceof Map) {
      Map map = (Map) value;
      out.write(MAP);
      writeSize(out, map.size());
      for (Object entry : map.entrySet()) {
        writeValue(out, ((Map.Entry) entry).getKey());
        writeValue(out, ((Map.Entry) entry).getValue());
      }
    } else {
      // A BigInteger or a typed array ends up here and throws in this stub, whereas Flutter's
      // codec writes it under its own type byte.
      throw new IllegalArgumentException("Unsupported value: '" + value + "' of type '" + value.getClass() + "'");
    }
  }

  public Object readValue(ByteBuffer buffer) {
    if (!buffer.hasRemaining()) {
      throw new IllegalArgumentException("Message corrupted");
    }
    byte type = buffer.get();
    switch (type) {
      case NULL:
        return null;
      case TRUE:
        return Boolean.TRUE;
      case FALSE:
        return Boolean.FALSE;
      case INT:
        return buffer.getInt();
      case LONG:
        return buffer.getLong();
      case DOUBLE:
        while (buffer.position() % 8 != 0) {
          buffer.get();
        }
        return buffer.getDouble();
      case STRING:
        return new String(readBytes(buffer), StandardCharsets.UTF_8);
      case BYTE_ARRAY:
        return readBytes(buffer);
      case LIST: {
        int size = readSize(buffer);
        ArrayList list = new ArrayList(size);
        for (int i = 0; i < size; i++) {
          list.add(readValue(buffer));
        }
        return list;
      }
      case MAP: {
        int size = readSize(buffer);
        HashMap map = new HashMap();
        for (int i = 0; i < size; i++) {
          Object key = readValue(buffer);
          map.put(key, readValue(buffer));
        }
        return map;
      }
      default:
        // In this stub, the type bytes that Flutter's codec uses for BigInteger and typed arrays
        // fall through to this error instead of being decoded.
        throw new IllegalArgumentException("Message corrupted");
    }
  }

  private static void writeLittleEndian(ByteArrayOutputStream out, long value, int bytes) {
    for (int i = 0; i < bytes; i++) {
      out.write((int) (value >>> (8 * i)));
    }
  }

  private static void writeSize(ByteArrayOutputStream out, int size) {
    if (size < 254) {
      out.write(size);
    } else if (size <= 0xffff) {
      out.write(254);
      writeLittleEndian(out, size, 2);
    } else {
      out.write(255);
      writeLittleEndian(out, size, 4);
    }
  }

  private static void writeBytes(ByteArrayOutputStream out, byte[] bytes) {
    writeSize(out, bytes.length);
    out.write(bytes, 0, bytes.length);
  }

  private static int readSize(ByteBuffer buffer) {
    int size = buffer.get() & 0xff;
    if (size == 254) {
      return buffer.getChar();
    }
    if (size == 255) {
      return buffer.getInt();
    }
    return size;
  }

  private static byte[] readBytes(ByteBuffer buffer) {
    byte[] bytes = new byte[readSize(buffer)];
    buffer.get(bytes);
    return bytes;
  }
}
