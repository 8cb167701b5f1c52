/*
 * Reads any JSON value into plain Java objects: ArrayList for arrays, JsonMap for objects, and
 * strings, booleans, null or numbers from the configured NumberStrategy for leaves. It writes an
 * object by handing it to the adapter the registry resolves for its runtime class. read walks
 * nesting without recursion: startContainer opens containers, readScalar handles leaf tokens, and
 * a stack of open parents stands in for the call stack, so nesting depth does not grow it.
 */
package unnamed;

import com.google.gson.stream.JsonToken;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class JsonElementAdapter extends TypeAdapter {
	public static final ObjectAdapterFactory DOUBLE_ADAPTER;

	static {
		DOUBLE_ADAPTER = new ObjectAdapterFactory(1, NumberStrategy.DOUBLE);
	}

	public final TypeRegistry gson;
	public final NumberStrategy numberType;

	public JsonElementAdapter(TypeRegistry gson, NumberStrategy numberType) {
		this.gson = gson;
		this.numberType = numberType;
	}

	/**
	 * Consumes the opening bracket and returns an empty container for BEGIN_ARRAY or BEGIN_OBJECT;
	 * for any other token it consumes nothing and returns null, which read uses to tell containers
	 * from scalars.
	 */
	public static Serializable startContainer(JsonReaderWrapper reader, JsonToken token) {
		switch (token) {
			case BEGIN_ARRAY:
				reader.beginArray();
				return new ArrayList();
			case BEGIN_OBJECT:
				reader.beginObject();
				return new JsonMap(true);
			default:
				return null;
		}
	}

	public final Serializable readScalar(JsonReaderWrapper reader, JsonToken token) throws JsonReadException {
		switch (token) {
			case STRING:
				return reader.nextString();
			case NUMBER:
				return numberType.readNumber(reader);
			case BOOLEAN:
				return reader.nextBoolean();
			case NULL:
				reader.nextNull();
				return null;
			default:
				// If reportUnexpected returns, the token is left unconsumed and null is returned.
				LegacyKmsProtoSerialization.reportUnexpected(token, "Unexpected token: ");
				return null;
		}
	}

	// Reads nested arrays and objects iteratively, keeping the enclosing containers on a stack.
	@Override
	public final Object read(JsonReaderWrapper reader) throws JsonReadException {
		JsonToken token = reader.peek();
		Serializable current = startContainer(reader, token);
		if (current == null) {
			return readScalar(reader, token);
		}
		// Example for [1,{"a":2}]: the list is current, 1 is added, the empty map is added, the
		// list is pushed and the map becomes current, "a" maps to 2, the map closes and the list
		// is popped back, then the list closes with an empty stack and is returned.
		ArrayDeque stack = new ArrayDeque();
		while (true) {
			if (reader.hasNext()) {
				// In an object each entry starts with its name; arrays have none, so name stays
				// null.
				String name = current instanceof Map ? reader.nextName() : null;
				JsonToken childToken = reader.peek();
				Serializable child = startContainer(reader, childToken);
				boolean isContainer = child != null;
				Serializable value = child == null ? readScalar(reader, childToken) : child;
				if (current instanceof List) {
					((List) current).add(value);
				} else {
					((Map) current).put(name, value);
				}
				// A child container joins its parent while still empty, then becomes current so
				// later passes fill it; the parent waits on the stack until the child closes.
				if (isContainer) {
					stack.addLast(current);
					current = value;
				}
			} else {
				if (current instanceof List) {
					reader.endArray();
				} else {
					reader.endObject();
				}
				// An empty stack means the outermost container has just closed, so current is the
				// complete result.
				if (stack.isEmpty()) {
					break;
				}
				current = (Serializable) stack.removeLast();
			}
		}
		return current;
	}

	@Override
	public final void write(JsonWriterWrapper writer, Object obj) throws IOException {
		if (obj == null) {
			writer.nullValue();
			return;
		}
		TypeAdapter adapter = CommonUtils.resolveClass(this.gson, obj.getClass());
		// If the registry resolves back to a JsonElementAdapter, an empty object {} is written
		// rather than delegating, which could call this method again for the same class.
		if (!(adapter instanceof JsonElementAdapter)) {
			adapter.write(writer, obj);
		} else {
			writer.beginObject();
			writer.endObject();
		}
	}
}
