package unnamed;

/** CryptoParameters under the name the KMS serializations use. */
public abstract class OutputPrefixKey extends CryptoParameters {
}
