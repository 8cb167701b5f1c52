/*
 * Converts between OutputPrefix variants and Tink OutputPrefixType values for KMS AEAD keys. At
 * class load it also builds the serializer and parser objects for KMS AEAD parameters and keys.
 * The serializers are keyed by the AeadParameters and AeadKey classes, the parsers by the
 * KmsAeadKey type URL, and each one wraps a LegacyKmsProtoSerialization built with its own integer
 * argument.
 */
package unnamed;

import java.security.GeneralSecurityException;

public abstract
class OutputPrefixes {

  public static final ParametersSerializer kmsAeadParametersSerializer;
  public static final ParametersParser kmsAeadParametersParser;

  public static final KeySerializer kmsAeadKeySerializer;
  public static final KeyParser kmsAeadKeyParser;

  public static OutputPrefixType toOutputPrefixType(OutputPrefix variant)
      throws GeneralSecurityException {
    // Only the TINK and no-prefix variants convert; any other variant is passed to
    // LegacyKmsProtoSerialization.fail.
    if (OutputPrefix.TINK_6 == variant) {
      return OutputPrefixType.TINK;
    }
    else if (OutputPrefix.NO_PREFIX_6 == variant) {
      return OutputPrefixType.RAW;
    }
    else {
      LegacyKmsProtoSerialization.fail(variant, "Unable to serialize variant: ");
      return null;
    }
  }

  public static OutputPrefix toVariant(OutputPrefixType outputPrefixType)
      throws GeneralSecurityException {
    switch (outputPrefixType) {
      case TINK:
        return OutputPrefix.TINK_6;
      case RAW:
        return OutputPrefix.NO_PREFIX_6;
      // Any type other than TINK and RAW is rejected, and its enum number goes into the message.
      default:
        throw new GeneralSecurityException(
            "Unable to parse OutputPrefixType: " + outputPrefixType.number());
    }
  }

  static {
    KeyType newKeyTypeUrl = KeyTypes.fromAscii("type.googleapis.com/google.crypto.tink.KmsAeadKey");

    kmsAeadParametersSerializer =
    	    new ParametersSerializer(
    	        AeadParameters.class,
    	        new LegacyKmsProtoSerialization(14));
    kmsAeadParametersParser =
    	new ParametersParser(
    	  newKeyTypeUrl,
    	  new LegacyKmsProtoSerialization(15));

    kmsAeadKeySerializer =
        new KeySerializer(
            AeadKey.class, new LegacyKmsProtoSerialization(16));
    kmsAeadKeyParser =
        new KeyParser(
            newKeyTypeUrl, 
            new LegacyKmsProtoSerialization(17));
  }
}
