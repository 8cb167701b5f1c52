package unnamed;

/** The .proto syntax a message was generated from, as its message info flags tell. */
public enum ProtoSyntax {
    PROTO2,
    PROTO3,
    EDITIONS
}
