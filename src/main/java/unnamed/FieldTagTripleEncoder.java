/*
 * An encoder whose encode call never succeeds; loading the class also builds field descriptors for
 * tags 1, 2 and 3 with the default trust policy.
 */
package unnamed;

/**
 * Encoder that rejects every value it is given.
 */
public final class FieldTagTripleEncoder implements Encoder {

    public static final FieldTagTripleEncoder INSTANCE =
            new FieldTagTripleEncoder();

    static {
        // Runs once at class load; each block pairs the FieldTag annotation type with a tag number
        // and TrustPolicy.DEFAULT.
        Class<FieldTag> tagType = FieldTag.class;
        TrustPolicy policy = TrustPolicy.DEFAULT;
        CommonHelpers.descriptorOf(CommonHelpers.annotationProperties(tagType, new FieldTagValue(1, policy)));
        Class<FieldTag> tagType2 = FieldTag.class;
        TrustPolicy policy2 = TrustPolicy.DEFAULT;
        CommonHelpers.descriptorOf(CommonHelpers.annotationProperties(tagType2, new FieldTagValue(2, policy2)));
        Class<FieldTag> tagType3 = FieldTag.class;
        TrustPolicy policy3 = TrustPolicy.DEFAULT;
        CommonHelpers.descriptorOf(CommonHelpers.annotationProperties(tagType3, new FieldTagValue(3, policy3)));
    }

    @Override
    public final void encode(Object theEvent, Object encoded) {
        // Both arguments are ignored apart from building the thrown exception, and nothing is
        // written to encoded.
        throw InlineHelpers.newClassCastException(theEvent);
    }
}
