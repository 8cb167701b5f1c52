package unnamed;

/** GeneratedMessageLite under the name the shaded messages use. */
public abstract class ShadedGeneratedMessageLite extends GeneratedMessageLite {
}
