package unnamed;

/** Same contract as ProtoMessageOrBuilder, under the name the shaded builders use. */
public interface ShadedMessageOrBuilder extends ProtoMessageOrBuilder {
}
