package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Stand-in for the Flutter embedding's StandardMethodCodec. A call is the method name and the
 * arguments; a reply envelope starts with 0 and the value, or 1 and code, message and details
 * (and the stack trace, for a handler's uncaught failure).
 */
public final class StandardCallCodec implements MethodCallCodec {
  public static final StandardCallCodec INSTANCE = new StandardCallCodec(DefaultCodec.INSTANCE);

  public final DefaultCodec messageCodec;

  public StandardCallCodec(DefaultCodec messageCodec) {
    this.messageCodec = messageCodec;
  }

  @Override
  public ByteBuffer encodeMethodCall(MethodCall call) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    messageCodec.writeValue(out, call.method);
    messageCodec.writeValue(out, call.arguments);
    return DefaultCodec.toBuffer(out);
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer message) {
    message.order(ByteOrder.LITTLE_ENDIAN);
    Object method = messageCodec.readValue(message);
    Object arguments = messageCodec.readValue(message);
    if (method instanceof String && !message.hasRemaining()) {
      return new MethodCall((String) method, arguments);
    }
    throw new IllegalArgumentException("Method call corrupted");
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(0);
    messageCodec.writeValue(out, result);
    return DefaultCodec.toBuffer(out);
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(1);
    messageCodec.writeValue(out, errorCode);
    messageCodec.writeValue(out, errorMessage);
    messageCodec.writeValue(out, errorDetails);
    return DefaultCodec.toBuffer(out);
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorMessage, String stackTrace) {
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    out.write(1);
    messageCodec.writeValue(out, "error");
    messageCodec.writeValue(out, errorMessage);
    messageCodec.writeValue(out, null);
    messageCodec.writeValue(out, stackTrace);
    return DefaultCodec.toBuffer(out);
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    envelope.order(ByteOrder.LITTLE_ENDIAN);
    byte flag = envelope.get();
    if (flag == 0) {
      Object result = messageCodec.readValue(envelope);
      if (!envelope.hasRemaining()) {
        return result;
      }
    } else if (flag == 1) {
      Object code = messageCodec.readValue(envelope);
      Object message = messageCodec.readValue(envelope);
      Object details = messageCodec.readValue(envelope);
      // An uncaught failure's envelope ends with its stack trace, which Dart only logs.
      if (envelope.hasRemaining()) {
        // Flutter's StandardMethodCodec reads no fourth value here, so there an envelope with a
        // stack trace still has bytes left and is reported corrupted; this stub reads the trace,
        // drops it, and throws the FlutterException.
        messageCodec.readValue(envelope);
      }
      if (code instanceof String && (message == null || message instanceof String) && !envelope.hasRemaining()) {
        throw new FlutterException((String) code, (String) message, details);
      }
    }
    throw new IllegalArgumentException("Envelope corrupted");
  }
}
