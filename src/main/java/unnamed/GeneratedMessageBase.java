package unnamed;

/** GeneratedMessageLite under the name MessageInfoCache checks message classes against. */
public abstract class GeneratedMessageBase extends GeneratedMessageLite {
}
