/*
 * Converts between an EnvelopeFormat plus an output prefix type and a KmsEnvelopeHolder, and works
 * out the ciphertext prefix of a KMS key. fromFormat and toOutputPrefixType map the same two
 * pairs, TINK with TINK_7 and RAW with NO_PREFIX_7, in opposite directions, and reject anything
 * else with GeneralSecurityException. toFormat carries only the URI and template, so the variant
 * must be converted on its own. prefixFor takes the two variant constants as arguments, which lets
 * KmsAeadKeyWrapper reuse it with the _6 variants.
 */
package unnamed;

import java.security.GeneralSecurityException;

/**
 * Conversions between KMS envelope parameters and their protobuf form, and the output prefix of a
 * KMS key.
 */
public abstract class KmsEnvelopeKeys {
    public static KmsEnvelopeHolder fromFormat(EnvelopeFormat format, OutputPrefixType outputPrefixType) throws GeneralSecurityException {
        OutputPrefix variant;
        switch (outputPrefixType) {
            case TINK:
                variant = OutputPrefix.TINK_7;
                break;
            case RAW:
                variant = OutputPrefix.NO_PREFIX_7;
                break;
            default:
                // Any other prefix type fails, reported by its number.
                throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + outputPrefixType.number());
        }
        // The DEK template is wrapped as it is; LegacyProtoParameters takes its id requirement
        // from the template's own prefix type.
        return new KmsEnvelopeHolder(format.getKekUri(), new LegacyProtoParameters(format.getDekTemplate()), variant);
    }

    public static EnvelopeFormat toFormat(KmsEnvelopeHolder parameters) {
        ProtoBuilder builder = EnvelopeFormat.createBuilder();
        // Readies the instance before assign writes into builder.instance directly, without going
        // through builder setters.
        builder.ensureMutable();
        EnvelopeFormat.assign((EnvelopeFormat) builder.instance, parameters.kekUri, parameters.dekParameters.template);
        return (EnvelopeFormat) builder.build();
    }

    public static OutputPrefixType toOutputPrefixType(OutputPrefix variant) throws GeneralSecurityException {
        if (variant == OutputPrefix.TINK_7) {
            return OutputPrefixType.TINK;
        }
        if (variant == OutputPrefix.NO_PREFIX_7) {
            return OutputPrefixType.RAW;
        }
        // A variant from the other family, such as TINK_6 from KmsAeadParameters, also ends here,
        // because only the _7 constants match.
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    /**
     * The output prefix of a KMS key: the TINK prefix of its id, or none. The id must be present
     * exactly when the variant carries a prefix.
     */
    static Raw prefixFor(OutputPrefix variant, OutputPrefix tink, OutputPrefix noPrefix, Integer idRequirement)
            throws GeneralSecurityException {
        // Example: variant TINK_6 with id 42 returns Raw.tinkPrefix(42), while TINK_6 with a null
        // id throws.
        if (variant == tink) {
            if (idRequirement == null) {
                throw new GeneralSecurityException("For given Variant TINK the value of idRequirement must be non-null");
            }
            return Raw.tinkPrefix(idRequirement);
        }
        if (variant == noPrefix) {
            // A prefix-free key must carry no id; NO_PREFIX_6 with id 42 throws here.
            if (idRequirement != null) {
                throw new GeneralSecurityException("For given Variant NO_PREFIX the value of idRequirement must be null");
            }
            return Raw.EMPTY_PREFIX;
        }
        // Also reached by a variant from the other family, for example NO_PREFIX_7 when noPrefix
        // is NO_PREFIX_6.
        throw new GeneralSecurityException("Unknown Variant: " + variant);
    }
}
