/*
 * Makes a mutable message immutable. It freezes the message, then reads by reflection each field
 * whose name the schema info lists. A field holding a message is frozen through that message's own
 * registered schema, a ModifiableMap through the map access, and every other value through the
 * list access. The factory only forwards its arguments to the constructor.
 */
package unnamed;

import java.lang.reflect.Field;

/**
 * Schema of an ordinary message, over the fields its message info names: freezing a message
 * freezes its lists, maps and nested messages too.
 */
public final class TableSchema implements CodecSchema {
    public final RawSchemaInfo info;
    public final NewInstanceSchema instances;
    public final RepeatedFieldAccess lists;
    public final UnknownFieldsCodec unknownFields;
    public final ExtensionCodec extensions;
    public final MapFieldAccess maps;

    private TableSchema(RawSchemaInfo info, NewInstanceSchema instances, RepeatedFieldAccess lists,
            UnknownFieldsCodec unknownFields, ExtensionCodec extensions, MapFieldAccess maps) {
        this.info = info;
        this.instances = instances;
        this.lists = lists;
        this.unknownFields = unknownFields;
        this.extensions = extensions;
        this.maps = maps;
    }

    public static TableSchema forRawInfo(RawSchemaInfo info, NewInstanceSchema instances, RepeatedFieldAccess lists,
            UnknownFieldsCodec unknownFields, ExtensionCodec extensions, MapFieldAccess maps) {
        return new TableSchema(info, instances, lists, unknownFields, extensions, maps);
    }

    @Override
    public void makeImmutable(Object message) {
        GeneratedMessageLite owner = (GeneratedMessageLite) message;
        // An already immutable message returns at once, so a second call does nothing.
        if (!owner.isMutable()) {
            return;
        }
        // The message itself is frozen before any of its fields are visited.
        owner.freeze();
        for (Object entry : info.objects) {
            // Only non-empty strings in info.objects are taken as field names.
            if (!(entry instanceof String) || ((String) entry).isEmpty()) {
                continue;
            }
            Object value;
            try {
                // getDeclaredField looks only at the message's own class, not at its superclasses.
                Field field = owner.getClass().getDeclaredField((String) entry);
                field.setAccessible(true);
                value = field.get(owner);
            } catch (ReflectiveOperationException e) {
                // A name with no matching field, or a field that cannot be read, is skipped rather
                // than failing the whole call.
                continue;
            }
            if (value instanceof GeneratedMessageLite) {
                SchemaRegistry.instance.getSchema(value.getClass()).makeImmutable(value);
            } else if (value instanceof ModifiableMap) {
                maps.makeImmutable(value);
            } else {
                lists.makeImmutable(value);
            }
        }
    }
}
