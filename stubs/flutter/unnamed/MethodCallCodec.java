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

  /** The value of a success envelope; an error envelope throws CodedException2. */
  Object decodeEnvelope(ByteBuffer envelope);
}
