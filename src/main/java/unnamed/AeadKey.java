package unnamed;

/** An AEAD key; KMS AEAD key serializers are registered under this class. */
public abstract class AeadKey extends KeyWrapper {
    public AeadKey(WrappedValue key) {
        super(key);
    }
}
