package unnamed;

/** The field verifier of EnumVerifiers, under the name TimedCountMessage uses. */
public final class ProtoVerifiers {
    public static final EnumVerifiers FIELD_VERIFIER = EnumVerifiers.FIELD_VERIFIER;
}
