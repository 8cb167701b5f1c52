package unnamed;

/** Schema under the name SchemaRegistry uses. */
public interface CodecSchema extends Schema {
}
