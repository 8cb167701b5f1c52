package unnamed;

/** GeneratedMessageLite under the name ProtoBase extends. */
public abstract class ProtoBaseLite extends GeneratedMessageLite {
}
