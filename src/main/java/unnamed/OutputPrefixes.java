package unnamed;

import java.security.GeneralSecurityException;

public abstract
class OutputPrefixes {

  public static final KeySerializerBinding kmsAeadKeySerializer;
  public static final KeyParserBinding kmsAeadKeyParser;

  public static final ParamsSerializerBinding kmsAeadParamsSerializer;
  public static final ParamsParserBinding kmsAeadParamsParser;

  /**
   * Only TINK and NO_PREFIX_6 have a prefix type. Any other variant goes to fail.
   */
  public static OutputPrefixType toOutputPrefixType(OutputPrefix variant)
      throws GeneralSecurityException {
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

  /**
   * This is the inverse of toOutputPrefixType. Other types throw with their number.
   */
  public static OutputPrefix toVariant(OutputPrefixType outputPrefixType)
      throws GeneralSecurityException {
    switch (outputPrefixType) {
      case TINK:
        return OutputPrefix.TINK_6;
      case RAW:
        return OutputPrefix.NO_PREFIX_6;
      default:
        throw new GeneralSecurityException(
            "Unable to parse OutputPrefixType: " + outputPrefixType.number());
    }
  }

  static {
    // Both parsers share this type URL, so a key and its parameters parse under the same URL.
    TypeUrlBytes newKeyTypeUrl = TinkText.asciiBytes("type.googleapis.com/google.crypto.tink.KmsAeadKey");

    kmsAeadKeySerializer =
    	    new KeySerializerBinding(
    	        KmsKey.class,
    	        new LegacyKmsProtoSerialization(14));
    kmsAeadKeyParser =
    	new KeyParserBinding(
    	  newKeyTypeUrl,
    	  new LegacyKmsProtoSerialization(15));

    kmsAeadParamsSerializer =
        new ParamsSerializerBinding(
            KmsKeyParams.class, new LegacyKmsProtoSerialization(16));
    kmsAeadParamsParser =
        new ParamsParserBinding(
            newKeyTypeUrl, 
            new LegacyKmsProtoSerialization(17));
  }
}
