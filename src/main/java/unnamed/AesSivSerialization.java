/*
 * Converts AES-SIV parameters and keys to and from their protobuf forms, and builds the objects
 * that register those conversions. Parameters travel as a KeyProto template whose value holds an
 * AesSivKeyFormat carrying the key size. Keys travel as Options whose value holds an
 * AesSivKeyProto carrying the raw key bytes. Both directions turn the variant into an output
 * prefix type through the two static maps, and LEGACY is accepted on input but is never produced
 * on output. Parsing rejects a foreign type URL with an unchecked exception, and it rejects a
 * nonzero version or unreadable bytes with GeneralSecurityException.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivSerialization {
    /**
     * Each of these four registration objects is built once in the static block. Each one pairs
     * the AES-SIV parameters class, the key class or the key type with a Serializer whose kind
     * selects one of the four static methods below.
     */
    public static final ParametersSerializer parametersSerializer;

    public static final ParametersParser keySerializer;

    public static final KeySerializer parametersParser;
    public static final KeyParser keyParser;
    /**
     * Used when serializing; only RAW, TINK and CRUNCHY are present, so any other variant, null
     * included, makes toOutputPrefixType throw.
     */
    public static final Map<AesSivVariant, OutputPrefixType> variantToPrefix;
    /**
     * Used when parsing; it is keyed by all four prefix types, including LEGACY.
     */
    public static final Map<OutputPrefixType, AesSivVariant> prefixToVariant;
    private static final String TYPE_URL = "type.googleapis.com/google.crypto.tink.AesSivKey";

    static {
        KeyType keyType = KeyTypes.fromAscii("type.googleapis.com/google.crypto.tink.AesSivKey");
        parametersSerializer = new ParametersSerializer(AesSivParameters.class, new Serializer(0));

        keySerializer = new ParametersParser(keyType, new Serializer(1));

        parametersParser = new KeySerializer(AesSivKey.class, new Serializer(2));

        keyParser = new KeyParser(keyType, new Serializer(3));

        HashMap<AesSivVariant, OutputPrefixType> variantMap = new HashMap<>();
        variantMap.put(AesSivVariant.RAW, OutputPrefixType.RAW);
        variantMap.put(AesSivVariant.TINK, OutputPrefixType.TINK);
        variantMap.put(AesSivVariant.CRUNCHY, OutputPrefixType.CRUNCHY);
        variantToPrefix = Collections.unmodifiableMap(variantMap);

        EnumMap<OutputPrefixType, AesSivVariant> prefixMap = new EnumMap<>(OutputPrefixType.class);
        prefixMap.put(OutputPrefixType.RAW, AesSivVariant.RAW);
        prefixMap.put(OutputPrefixType.TINK, AesSivVariant.TINK);
        prefixMap.put(OutputPrefixType.CRUNCHY, AesSivVariant.CRUNCHY);
        // LEGACY and CRUNCHY both parse to CRUNCHY, and CRUNCHY serializes back as CRUNCHY, so a
        // LEGACY template read and written again comes out CRUNCHY.
        prefixMap.put(OutputPrefixType.LEGACY, AesSivVariant.CRUNCHY);
        prefixToVariant = Collections.unmodifiableMap(prefixMap);
    }

    public static OutputPrefixType toOutputPrefixType(AesSivVariant variant) throws GeneralSecurityException {
        if (variantToPrefix.containsKey(variant)) {
            return variantToPrefix.get(variant);
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static AesSivVariant toVariant(OutputPrefixType prefix) throws GeneralSecurityException {
        if (prefixToVariant.containsKey(prefix)) {
            return prefixToVariant.get(prefix);
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.code());
    }

    // The four functions that Serializer's kinds 0 to 3 stand for, in that order.

    public static MultiHandler serializeParameters(AesSivParameters parameters) throws GeneralSecurityException {
        ProtoBuilder format = AesSivKeyFormat.createBuilder();
        // The format's instance is written directly on the next line, so the builder is made
        // mutable first.
        format.ensureMutable();
        AesSivKeyFormat.assignKeySize((AesSivKeyFormat) format.instance, parameters.keySizeBytes);
        KeyProtoBuilder template = KeyProto.newBuilder();
        template.setTypeUrl(TYPE_URL);
        // The template's value is the serialized AesSivKeyFormat, not the format object itself.
        template.setValue(((AesSivKeyFormat) format.build()).toBytes());
        // A variant absent from variantToPrefix throws here, so no template is returned for it.
        template.setOutputPrefixType(toOutputPrefixType(parameters.variant));
        return MultiHandler.of((KeyProto) template.build());
    }

    public static AesSivParameters parseParameters(MultiHandler serialization) throws GeneralSecurityException {
        KeyProto template = (KeyProto) serialization.holder;
        // A foreign type URL raises IllegalArgumentException, which is unchecked, while bad bytes
        // and versions below raise GeneralSecurityException.
        if (!template.getTypeUrl().equals(TYPE_URL)) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivProtoSerialization.parseParameters: " + template.getTypeUrl());
        }
        AesSivKeyFormat format;
        try {
            format = AesSivKeyFormat.parseFrom(template.getValue(), ShadedExtensionRegistryLite.getEmptyRegistry());
        } catch (ShadedInvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesSivParameters failed: ", e);
        }
        if (format.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 parameters are accepted");
        }
        // The key size comes from the nested format and the variant from the template's prefix
        // type; a LEGACY prefix yields CRUNCHY here.
        return new AesSivParameters(format.getKeySize(), toVariant(template.getOutputPrefixType()));
    }

    public static Options serializeKey(AesSivKey key) throws GeneralSecurityException {
        // The key material is copied out to a byte array and then copied again into a ByteString
        // for the proto.
        byte[] bytes = key.keyBytes.value.toByteArray();
        ProtoBuilder proto = AesSivKeyProto.createBuilder();
        proto.ensureMutable();
        AesSivKeyProto.assignKeyValue((AesSivKeyProto) proto.instance, ByteString.copyFrom(bytes, 0, bytes.length));
        // The material type is always SYMMETRIC, and the key's idRequirement is passed through
        // unchanged.
        return Options.create(TYPE_URL, ((AesSivKeyProto) proto.build()).toBytes(), KeyMaterialType.SYMMETRIC,
                toOutputPrefixType(key.parameters.variant), key.idRequirement);
    }

    public static AesSivKey parseKey(Options serialization) throws GeneralSecurityException {
        if (!serialization.typeUrl.equals(TYPE_URL)) {
            throw new IllegalArgumentException("Wrong type URL in call to AesSivProtoSerialization.parseKey");
        }
        AesSivKeyProto proto;
        try {
            proto = AesSivKeyProto.parseFrom(serialization.value, ShadedExtensionRegistryLite.getEmptyRegistry());
        } catch (ShadedInvalidProtocolBufferException e) {
            throw new GeneralSecurityException("Parsing AesSivKey failed");
        }
        if (proto.getVersion() != 0) {
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        }
        byte[] bytes = proto.getKeyValue().toByteArray();
        // The key size is not stored separately but taken from the key length: a 64-byte key value
        // gives parameters with keySizeBytes 64.
        AesSivParameters parameters = new AesSivParameters(bytes.length, toVariant(serialization.outputPrefixType));
        return AesSivKey.create(parameters, new SecretBytes(new ByteSequence(bytes)), serialization.idRequirement);
    }
}
