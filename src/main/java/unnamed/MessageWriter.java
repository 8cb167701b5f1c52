/*
 * Gets a message's info from dynamicMethod, looks up each named field and its number constant by
 * reflection, and gathers the values in a TreeMap keyed by field number. It then writes each value
 * as a tag followed by a varint or a length-prefixed body, in ascending field order, calling
 * itself for nested messages.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.TreeMap;

/**
 * Writes a lite message in the protobuf wire format, the inverse of GeneratedMessageLite's parse:
 * the fields are those that the message info names, each numbered by its class's
 * NAME_FIELD_NUMBER constant. Default values (0, false, empty, null) are left out, as proto3 does.
 */
public abstract class MessageWriter {
    public static ByteString toBytes(GeneratedMessageLite message) {
        byte[] bytes = toByteArray(message);
        // The copy covers the whole array, from offset 0 for its full length.
        return ByteString.copyFrom(bytes, 0, bytes.length);
    }

    public static byte[] toByteArray(GeneratedMessageLite message) {
        // The message must answer BUILD_MESSAGE_INFO with a RawSchemaInfo; any other answer throws
        // ClassCastException here.
        RawSchemaInfo info = (RawSchemaInfo) message.dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
        TreeMap<Integer, Object> values = new TreeMap<>();
        try {
            for (Object entry : info.objects) {
                // Only non-empty strings in the info are taken as field names; entries of any
                // other kind are passed over.
                if (!(entry instanceof String) || ((String) entry).isEmpty()) {
                    continue;
                }
                String name = (String) entry;
                // Numbered as GeneratedMessageLite reads them back.
                String constant = GeneratedMessageLite.numberConstant(name);
                // getDeclaredField sees only fields declared on the message's own class, so a
                // missing constant or field becomes NoSuchFieldException and is rethrown below.
                Field numberField = message.getClass().getDeclaredField(constant);
                Field field = message.getClass().getDeclaredField(name);
                numberField.setAccessible(true);
                field.setAccessible(true);
                // If two names give the same number, the later value replaces the earlier one.
                values.put(numberField.getInt(null), field.get(message));
            }
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Field does not match its message: " + e.getMessage(), e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (java.util.Map.Entry<Integer, Object> entry : values.entrySet()) {
            int number = entry.getKey();
            Object value = entry.getValue();
            if (value instanceof Integer || value instanceof Long) {
                long raw = ((Number) value).longValue();
                if (raw != 0) {
                    // The tag is the field number shifted left by 3, with wire type 0; field 2
                    // holding 150 gives 0x10 0x96 0x01.
                    writeVarint(out, (long) number << 3);
                    writeVarint(out, raw);
                }
            } else if (value instanceof Boolean) {
                if ((Boolean) value) {
                    writeVarint(out, (long) number << 3);
                    writeVarint(out, 1);
                }
            } else if (value instanceof String) {
                writeDelimited(out, number, ((String) value).getBytes(StandardCharsets.UTF_8));
            } else if (value instanceof ByteString) {
                writeDelimited(out, number, ((ByteString) value).toByteArray());
            } else if (value instanceof GeneratedMessageLite) {
                // Unlike strings and bytes, a nested message is written even when its body is
                // empty, as a length of 0.
                byte[] nested = toByteArray((GeneratedMessageLite) value);
                writeVarint(out, ((long) number << 3) | 2);
                writeVarint(out, nested.length);
                out.write(nested, 0, nested.length);
            } else if (value != null) {
                throw new IllegalStateException("Unsupported field type " + value.getClass().getName());
            }
        }
        return out.toByteArray();
    }

    private static void writeDelimited(ByteArrayOutputStream out, int number, byte[] bytes) {
        if (bytes.length == 0) {
            return;
        }
        writeVarint(out, ((long) number << 3) | 2);
        writeVarint(out, bytes.length);
        out.write(bytes, 0, bytes.length);
    }

    private static void writeVarint(ByteArrayOutputStream out, long value) {
        // Writes 7 bits at a time, lowest first, setting 0x80 on every byte but the last: 300
        // gives 0xAC 0x02. The unsigned shift lets a negative value end after 10 bytes.
        while ((value & ~0x7FL) != 0) {
            out.write((int) ((value & 0x7F) | 0x80));
            value >>>= 7;
        }
        out.write((int) value);
    }
}
