package unnamed;

/** The key class under which KMS AEAD key serializers are registered. */
public abstract class KmsKeyParams extends KeyWrapper {
    public KmsKeyParams(WrappedValue key) {
        super(key);
    }
}
