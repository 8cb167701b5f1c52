package unnamed;

import java.nio.ByteBuffer;

/**
 * Stand-in for the Flutter embedding's MethodCodec: encodes method calls and the envelopes that
 * answer them.
 */
public interface MethodCallCodec {
  ByteBuffer encodeMethodCall(MethodCall call);

  MethodCall decodeMethodCall(ByteBuffer message);

  ByteBuffer encodeSuccessEnvelope(Object result);

  ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails);

  /** The envelope of a handler's uncaught failure: code "error", the message and the stack trace. */
  ByteBuffer encodeErrorEnvelope(String errorMessage, String stackTrace);

  /** The value of a success envelope; an error envelope throws FlutterException. */
  Object decodeEnvelope(ByteBuffer envelope);
}
