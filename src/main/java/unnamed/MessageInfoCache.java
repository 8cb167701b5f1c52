/*
 * Returns one Schema per message class, building it on the first request and caching it in a
 * concurrent map. A miss looks the class up through the schema factory, wraps the result in a
 * descriptor, and picks a message-set schema or a reflective one from the descriptor's flags. A
 * null class is reported and yields null.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.concurrent.ConcurrentHashMap;

public final class MessageInfoCache {
    public static final MessageInfoCache INSTANCE = new MessageInfoCache();
    public final ConcurrentHashMap typeCache = new ConcurrentHashMap();
    public final SchemaFactory schemaFactory = new SchemaFactory(0);

    /**
     * Get the schema for the given message type.
     */
    public final Schema messageInfoFor(Class cls) {
        Charset charset = Charsets.UTF_8;
        ExtensionHandler noExtensions = null;
        if (cls == null) {
            Failures.reportNull("messageType");
            return null;
        }
        ConcurrentHashMap concurrentHashMap = this.typeCache;
        Schema schema = (Schema) concurrentHashMap.get(cls);
        if (schema == null) {
            SchemaFactory factory = this.schemaFactory;
            FieldSetHandler defaultHandler = FieldSetHandlers.DEFAULT;
            GeneratedMessageBase.class.isAssignableFrom(cls);
            MessageDescriptor descriptor = new MessageDescriptor(factory.lookup.infoFor(cls));
            // Bit 2 of the flags selects the message-set schema; flags 3 takes this branch, flags
            // 1 does not.
            if ((descriptor.flags & 2) == 2) {
                FieldSetHandler handler = FieldSetHandlers.DEFAULT;
                ExtensionHandler extensions = ExtensionHandlers.DEFAULT;
                MessageDefaults defaults = descriptor.defaultInstance;
                schema = new MessageSetSchema(handler, defaults);
            } else {
                int instanceMode = InstanceFactories.MODE;
                int listMode = ListFieldHandlers.MODE;
                FieldSetHandler handler = FieldSetHandlers.DEFAULT;
                // Extensions are left null only when syntax() returns 2, since 2 - 1 == 1.
                ExtensionHandler extensions = descriptor.syntax() - 1 != 1 ? ExtensionHandlers.DEFAULT : noExtensions;
                int mapMode = MapFieldHandlers.MODE;
                schema = ReflectiveSchema.create(descriptor, handler, extensions);
            }
            // If another thread stored a schema for this class first, that one is returned and
            // this one is dropped, so callers share a single instance.
            Schema existing = (Schema) concurrentHashMap.putIfAbsent(cls, schema);
            return existing == null ? schema : existing;
        }
        return schema;
    }
}
