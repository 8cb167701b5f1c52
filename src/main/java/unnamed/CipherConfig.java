package unnamed;

/**
 * Names the JCE cipher transformation that a family of keys is used with.
 */
public final class CipherConfig {
    public final String transformation;

    public CipherConfig(String transformation) {
        this.transformation = transformation;
    }
}
