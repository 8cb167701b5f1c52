package unnamed;

/** UnknownFieldsCodec under the name MessageInfoCache uses. */
public final class FieldSetHandler extends UnknownFieldsCodec {
}
