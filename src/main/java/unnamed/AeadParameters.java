package unnamed;

/** Parameters of an AEAD key; KMS AEAD parameters serializers are registered under this class. */
public abstract class AeadParameters extends CryptoParameters {
}
