package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

public abstract class AesSivSerialization {
    public static final m32 parametersSerializer;

    public static final k32 keySerializer;

    public static final me1 parametersParser;
    public static final ke1 keyParser;
    public static final Map<AesSivVariant, q22> variantToPrefix;
    public static final Map<q22, AesSivVariant> prefixToVariant;

    static {
        KeyType keyType = KeyTypes.fromAscii("type.googleapis.com/google.crypto.tink.AesSivKey");
        parametersSerializer = new m32(r7.class, new Serializer(0));

        keySerializer = new k32(keyType, new Serializer(1));

        parametersParser = new me1(l7.class, new Serializer(2));

        keyParser = new ke1(keyType, new Serializer(3));

        HashMap<AesSivVariant, q22> variantMap = new HashMap<>();
        variantMap.put(AesSivVariant.RAW, q22.RAW);
        variantMap.put(AesSivVariant.TINK, q22.TINK);
        variantMap.put(AesSivVariant.CRUNCHY, q22.CRUNCHY);
        variantToPrefix = Collections.unmodifiableMap(variantMap);

        EnumMap<q22, AesSivVariant> prefixMap = new EnumMap<>(q22.class);
        prefixMap.put(q22.RAW, AesSivVariant.RAW);
        prefixMap.put(q22.TINK, AesSivVariant.TINK);
        prefixMap.put(q22.CRUNCHY, AesSivVariant.CRUNCHY);
        prefixMap.put(q22.LEGACY, AesSivVariant.CRUNCHY);
        prefixToVariant = Collections.unmodifiableMap(prefixMap);
    }

    public static q22 toOutputPrefixType(AesSivVariant variant) throws GeneralSecurityException {
        if (variantToPrefix.containsKey(variant)) {
            return variantToPrefix.get(variant);
        }
        throw new GeneralSecurityException("Unable to serialize variant: " + variant);
    }

    public static AesSivVariant toVariant(q22 prefix) throws GeneralSecurityException {
        if (prefixToVariant.containsKey(prefix)) {
            return prefixToVariant.get(prefix);
        }
        throw new GeneralSecurityException("Unable to parse OutputPrefixType: " + prefix.code());
    }
}
