package unnamed;

import java.nio.ByteBuffer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

/**
 * Stand-in for the Flutter embedding's JSONMethodCodec (flutter/platform uses it): a call is the
 * UTF-8 JSON object {"method", "args"}; a reply is [result], or [code, message, details] and, for
 * a handler's uncaught failure, its stack trace. Arguments stay JSON objects and arrays.
 */
public final class JsonCallCodec implements MethodCallCodec {
  public static final JsonCallCodec INSTANCE = new JsonCallCodec();

  @Override
  public ByteBuffer encodeMethodCall(MethodCall call) {
    try {
      JSONObject object = new JSONObject();
      object.put("method", call.method);
      object.put("args", JSONObject.wrap(call.arguments));
      return StringChannel.encode(object.toString());
    } catch (JSONException e) {
      throw new MessageEncodeException("Invalid JSON", e);
    }
  }

  @Override
  public MethodCall decodeMethodCall(ByteBuffer message) {
    try {
      Object value = decode(message);
      if (value instanceof JSONObject) {
        JSONObject object = (JSONObject) value;
        Object method = object.get("method");
        if (method instanceof String) {
          return new MethodCall((String) method, unwrap(object.opt("args")));
        }
      }
      throw new IllegalArgumentException("Invalid method call: " + value);
    } catch (JSONException e) {
      throw new MessageDecodeException("Invalid JSON", e);
    }
  }

  @Override
  public ByteBuffer encodeSuccessEnvelope(Object result) {
    return StringChannel.encode(new JSONArray().put(JSONObject.wrap(result)).toString());
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorCode, String errorMessage, Object errorDetails) {
    return StringChannel.encode(new JSONArray().put(errorCode).put(JSONObject.wrap(errorMessage))
        .put(JSONObject.wrap(errorDetails)).toString());
  }

  @Override
  public ByteBuffer encodeErrorEnvelope(String errorMessage, String stackTrace) {
    return StringChannel.encode(new JSONArray().put("error").put(JSONObject.wrap(errorMessage))
        .put(JSONObject.NULL).put(JSONObject.wrap(stackTrace)).toString());
  }

  @Override
  public Object decodeEnvelope(ByteBuffer envelope) {
    try {
      Object value = decode(envelope);
      if (value instanceof JSONArray) {
        JSONArray array = (JSONArray) value;
        if (array.length() == 1) {
          return unwrap(array.opt(0));
        }
        Object code = array.opt(0);
        Object message = unwrap(array.opt(1));
        if (array.length() >= 3 && code instanceof String && (message == null || message instanceof String)) {
          throw new FlutterException((String) code, (String) message, unwrap(array.opt(2)));
        }
      }
      throw new IllegalArgumentException("Invalid envelope: " + value);
    } catch (JSONException e) {
      throw new MessageDecodeException("Invalid JSON", e);
    }
  }

  private static Object decode(ByteBuffer message) throws JSONException {
    String text = StringChannel.decode(message);
    // Any text after the first JSON value is ignored here, whereas the embedding's JSON codec
    // rejects such a message as invalid JSON.
    return text == null ? null : new JSONTokener(text).nextValue();
  }

  private static Object unwrap(Object value) {
    return JSONObject.NULL.equals(value) ? null : value;
  }
}
