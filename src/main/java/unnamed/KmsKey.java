package unnamed;

/** The parameters class under which KMS AEAD parameters serializers are registered. */
public abstract class KmsKey extends OutputPrefixKey {
}
