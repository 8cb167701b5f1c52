/*
 * Builds and caches one protobuf codec schema per message class, shared through a single static
 * instance. getSchema checks that the class is a lite or generated message. It then looks up its
 * raw info and picks a message-set layout or a table schema. The choice between lite and full
 * runtime helpers depends on the class, and extensions are left out for proto3 syntax. The
 * concurrent map lets callers on any thread reuse the same schema.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;

public final class SchemaRegistry {
    public static final SchemaRegistry instance = new SchemaRegistry();
    public final SchemaFactory schemaFactory;
    /**
     * Keyed by message class; values are CodecSchema instances.
     */
    public final ConcurrentHashMap cache;

    public SchemaRegistry() {
        schemaFactory = new SchemaFactory(0);
        cache = new ConcurrentHashMap();
    }

    public final CodecSchema getSchema(Class messageType) {
        RuntimeChecks.checkNotNull(messageType, "messageType");
        ConcurrentHashMap map = cache;
        CodecSchema cached = (CodecSchema) map.get(messageType);
        // Fast path: a cached schema is returned without rebuilding.
        if (cached != null) return cached;
        SchemaFactory factory = schemaFactory;
        if (!LiteMessage.class.isAssignableFrom(messageType)) {
            Class generatedClass = SchemaSupport.generatedMessageClass;
            // Non-lite classes must extend the generated message class when it is present; when it
            // is absent, no check is made.
            if (generatedClass != null && !generatedClass.isAssignableFrom(messageType)) {
                Failures.requireFailed("Message classes must extend GeneratedMessage or GeneratedMessageLite");
                return null;
            }
        }
        RawSchemaInfo info = factory.lookup.infoFor(messageType);
        CodecSchema created;
        // Bit 2 of the flags selects the message-set layout instead of a table schema.
        if ((info.flags & 2) == 2) {
            if (LiteMessage.class.isAssignableFrom(messageType)) {
                UnknownFieldsCodec unknownFields = SchemaSupport.liteUnknownFields;
                ExtensionCodec extensions = ExtensionCodecs.lite;
                GeneratedMessageLite defaultInstance = info.defaultInstance;
                created = new MessageSetLayout(unknownFields, extensions, defaultInstance);
            } else {
                UnknownFieldsCodec unknownFields = SchemaSupport.fullUnknownFields;
                ExtensionCodec extensions = ExtensionCodecs.full;
                // Full-runtime extensions can be absent, in which case schema creation fails with
                // the runtime-loading error.
                if (extensions == null) {
                    Failures.checkFailed("Protobuf runtime is not correctly loaded.");
                    return null;
                }
                GeneratedMessageLite defaultInstance = info.defaultInstance;
                created = new MessageSetLayout(unknownFields, extensions, defaultInstance);
            }
        } else if (LiteMessage.class.isAssignableFrom(messageType)) {
            NewInstanceSchema instances = InstanceFactories.lite;
            RepeatedFieldAccess lists = RepeatedFieldAccesses.lite;
            UnknownFieldsCodec unknownFields = SchemaSupport.liteUnknownFields;
            ExtensionCodec extensions;
            switch (info.syntax()) {
                // Proto3 messages get no extension codec.
                case PROTO3:
                    extensions = null;
                    break;
                default:
                    extensions = ExtensionCodecs.lite;
                    break;
            }
            MapFieldAccess maps = MapFieldAccesses.lite;
            if (!(info instanceof RawSchemaInfo)) {
                ThrowHelper.fail();
                return null;
            }
            created = TableSchema.forRawInfo(info, instances, lists, unknownFields, extensions, maps);
        } else {
            NewInstanceSchema instances = InstanceFactories.full;
            RepeatedFieldAccess lists = RepeatedFieldAccesses.full;
            UnknownFieldsCodec unknownFields = SchemaSupport.fullUnknownFields;
            ExtensionCodec extensions;
            switch (info.syntax()) {
                case PROTO3:
                    extensions = null;
                    break;
                default:
                    extensions = ExtensionCodecs.full;
                    if (extensions != null) {
                        break;
                    }
                    Failures.checkFailed("Protobuf runtime is not correctly loaded.");
                    return null;
            }
            MapFieldAccess maps = MapFieldAccesses.full;
            if (!(info instanceof RawSchemaInfo)) {
                ThrowHelper.fail();
                return null;
            }
            created = TableSchema.forRawInfo(info, instances, lists, unknownFields, extensions, maps);
        }
        // Two threads may build a schema for the same class at once; putIfAbsent keeps the first
        // one stored and both callers return that one.
        CodecSchema existing = (CodecSchema) map.putIfAbsent(messageType, created);
        return existing != null ? existing : created;
    }

}
