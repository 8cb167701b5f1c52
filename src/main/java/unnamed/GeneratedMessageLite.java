/*
 * Base of lite protobuf messages: builders, parsers and default instances all come from each
 * subclass's dynamicMethod, and the wire format is read by reflection. parsePartialFrom asks for a
 * fresh mutable instance, and mergeFrom walks its tags. Each tag's field number is matched to a
 * field through the message info's names and their _FIELD_NUMBER constants, and the result is
 * frozen. Default instances are held per class in one shared map. registerDefaultInstance fills
 * that map, and defaultInstanceOf loads a class before looking it up.
 */
package unnamed;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Base of the generated lite messages. Each message answers the MethodToInvoke operations through
 * dynamicMethod; everything else here is built on that one dispatch.
 */
public abstract class GeneratedMessageLite implements LiteMessage {
    /**
     * Keyed by message class; a concurrent map, so registrations and lookups from different
     * threads need no lock of their own.
     */
    private static final Map<Class<?>, GeneratedMessageLite> DEFAULT_INSTANCES = new ConcurrentHashMap<>();
    /**
     * Instances start mutable; only freeze changes this, and nothing here sets it back.
     */
    private boolean mutable = true;

    /** Called from each message's static initializer; the default instance is never changed again. */
    public static void registerDefaultInstance(Class<?> type, GeneratedMessageLite instance) {
        // Frozen before it is put in the map, so no lookup ever sees a mutable default.
        instance.freeze();
        DEFAULT_INSTANCES.put(type, instance);
    }

    public abstract Object dynamicMethod(MethodToInvoke method);

    /** The default instance of this message's type. */
    @Override
    public GeneratedMessageLite getDefaultInstanceForType() {
        return (GeneratedMessageLite) dynamicMethod(MethodToInvoke.GET_DEFAULT_INSTANCE);
    }

    /** A new builder for this message's type. */
    public final BaseBinding newBuilderForType() {
        return (BaseBinding) dynamicMethod(MethodToInvoke.NEW_BUILDER);
    }

    public final Parser getParserForType() {
        return (Parser) dynamicMethod(MethodToInvoke.GET_PARSER);
    }

    /** Marks the message immutable: builders copy it before their next change. */
    public final void freeze() {
        mutable = false;
    }

    public final boolean isMutable() {
        return mutable;
    }

    /** Parses data as a message of defaultInstance's type. */
    public static GeneratedMessageLite parsePartialFrom(GeneratedMessageLite defaultInstance, ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        GeneratedMessageLite message = (GeneratedMessageLite) defaultInstance.dynamicMethod(MethodToInvoke.NEW_MUTABLE_INSTANCE);
        // The message is frozen only after mergeFrom succeeds; on a parse exception nothing is
        // returned.
        message.mergeFrom(data.toByteArray(), extensionRegistry);
        message.freeze();
        return message;
    }

    /** Copies every field value of other, a message of the same type, into this one. */
    final void copyFieldsFrom(GeneratedMessageLite other) {
        try {
            // getDeclaredFields lists only the subclass's own fields, so this base class's mutable
            // flag is left as it was.
            for (Field field : getClass().getDeclaredFields()) {
                if (!Modifier.isStatic(field.getModifiers())) {
                    field.setAccessible(true);
                    field.set(this, field.get(other));
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Reads the wire format into the fields that the message info names. A field's number is its
     * class's NAME_FIELD_NUMBER constant; fields without one, and unknown numbers, are skipped.
     */
    private void mergeFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        RawSchemaInfo info = (RawSchemaInfo) dynamicMethod(MethodToInvoke.BUILD_MESSAGE_INFO);
        // A one-element array lets readVarint advance the shared read position in place.
        int[] position = {0};
        try {
            while (position[0] < data.length) {
                long tag = readVarint(data, position);
                // Tags hold the field number above three wire-type bits: tag 18 is field 2 with
                // wire type 2, length-delimited.
                int wireType = (int) (tag & 7);
                // An unknown number gives a null field, but its value is still read below, so the
                // position moves past it.
                Field field = fieldFor(info, (int) (tag >>> 3));
                Class<?> type = field == null ? null : field.getType();
                Object value;
                if (wireType == 0) {
                    long raw = readVarint(data, position);
                    // By field type, a varint becomes a long, a boolean (any non-zero is true) or,
                    // otherwise, its low 32 bits as an int.
                    value = type == long.class ? (Object) raw : type == boolean.class ? (Object) (raw != 0) : (Object) (int) raw;
                } else if (wireType == 2) {
                    int length = (int) readVarint(data, position);
                    // The cast to int can turn a huge varint negative, so both a negative length
                    // and an overrun are reported as truncation before any copy.
                    if (length < 0 || position[0] + length > data.length) {
                        throw new InvalidProtocolBufferException("Truncated message.");
                    }
                    int start = position[0];
                    position[0] += length;
                    if (type == String.class) {
                        value = new String(data, start, length, StandardCharsets.UTF_8);
                    } else if (type != null && GeneratedMessageLite.class.isAssignableFrom(type)) {
                        // A nested message is parsed recursively from a copy of its bytes,
                        // starting from its type's registered default instance.
                        value = parsePartialFrom(defaultInstanceOf(type), ByteString.copyFrom(data, start, length), extensionRegistry);
                    } else {
                        value = ByteString.copyFrom(data, start, length);
                    }
                } else if (wireType == 1 || wireType == 5) {
                    int size = wireType == 1 ? 8 : 4;
                    long raw = 0;
                    // Fixed-width values are little-endian, so bytes fold in from the last one
                    // down: 01 00 00 00 reads as 1.
                    for (int i = size - 1; i >= 0; i--) {
                        raw = (raw << 8) | (data[position[0] + i] & 0xFF);
                    }
                    position[0] += size;
                    value = type == double.class ? (Object) Double.longBitsToDouble(raw)
                            : type == float.class ? (Object) Float.intBitsToFloat((int) raw)
                            : type == long.class ? (Object) raw : (Object) (int) raw;
                } else {
                    throw new InvalidProtocolBufferException("Protocol message tag had invalid wire type.");
                }
                // Objects of the wrong type are dropped. A boxed primitive of the wrong kind makes
                // field.set throw IllegalArgumentException, which is reported below.
                if (field != null && (type.isPrimitive() ? !(value instanceof ByteString) : type.isInstance(value))) {
                    field.set(this, value);
                }
            }
        } catch (ArrayIndexOutOfBoundsException e) {
            // Reading past the end in readVarint or in the fixed-width loop ends up here as
            // truncation.
            throw new InvalidProtocolBufferException("Truncated message.");
        } catch (ReflectiveOperationException | IllegalArgumentException e) {
            throw new InvalidProtocolBufferException("Field does not match its message: " + e.getMessage());
        }
    }

    private Field fieldFor(RawSchemaInfo info, int number) throws ReflectiveOperationException {
        for (Object entry : info.objects) {
            // The info's objects mix names with other entries; only strings are tried as field
            // names.
            if (!(entry instanceof String) || ((String) entry).isEmpty()) {
                continue;
            }
            String name = (String) entry;
            String constant = numberConstant(name);
            Field numberField;
            try {
                numberField = getClass().getDeclaredField(constant);
            } catch (NoSuchFieldException e) {
                continue;
            }
            numberField.setAccessible(true);
            // getInt(null) reads the constant as a static int. The first name whose constant
            // equals the number wins, and its declared field is returned.
            if (numberField.getInt(null) == number) {
                Field field = getClass().getDeclaredField(name);
                field.setAccessible(true);
                return field;
            }
        }
        return null;
    }

    /** The name of the constant that holds a field's number: fooBar_ is FOO_BAR_FIELD_NUMBER. */
    static String numberConstant(String fieldName) {
        // The trailing underscore is dropped, then an underscore goes between a lower-case letter
        // or digit and the capital after it: item2Name_ becomes ITEM2_NAME_FIELD_NUMBER.
        return fieldName.replaceAll("_$", "").replaceAll("([a-z0-9])([A-Z])", "$1_$2")
                .toUpperCase(Locale.ROOT) + "_FIELD_NUMBER";
    }

    static GeneratedMessageLite defaultInstanceOf(Class<?> type) throws ClassNotFoundException {
        // Loading the class runs its static initializer, which registers the default instance.
        Class.forName(type.getName(), true, type.getClassLoader());
        // Null if the class registered nothing while it initialized.
        return DEFAULT_INSTANCES.get(type);
    }

    private static long readVarint(byte[] data, int[] position) throws InvalidProtocolBufferException {
        long result = 0;
        // Seven payload bits per byte, lowest group first, until a byte lacks the 0x80 bit: AC 02
        // gives 44 + (2 << 7) = 300.
        for (int shift = 0; shift < 64; shift += 7) {
            byte b = data[position[0]++];
            result |= (long) (b & 0x7F) << shift;
            if ((b & 0x80) == 0) {
                return result;
            }
        }
        // Ten bytes that all carry the continuation bit use up the shifts 0 to 63 and count as
        // malformed.
        throw new InvalidProtocolBufferException("CodedInputStream encountered a malformed varint.");
    }
}
