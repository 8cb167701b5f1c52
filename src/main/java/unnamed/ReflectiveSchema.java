package unnamed;

/** Builds TableSchema for MessageInfoCache, with the lite runtime's list and map handling. */
public final class ReflectiveSchema {
    public static Schema create(MessageDescriptor descriptor, FieldSetHandler unknownFields, ExtensionHandler extensions) {
        return TableSchema.forRawInfo(descriptor.info, InstanceFactories.lite, RepeatedFieldAccesses.lite,
                unknownFields, extensions, MapFieldAccesses.lite);
    }
}
