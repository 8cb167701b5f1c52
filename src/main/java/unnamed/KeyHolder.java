package unnamed;

import java.security.GeneralSecurityException;

/**
 * A key known only in its protobuf form, for key types that have no class of their own.
 */
public final class KeyHolder extends KeyWrapper {
    public final Options options;

    public KeyHolder(Options options) throws GeneralSecurityException {
        super(new WrappedValue(options));
        validate(options);
        this.options = options;
    }

    /** A key without its type URL or key proto cannot be used or serialized. */
    public static void validate(Options options) throws GeneralSecurityException {
        if (options.typeUrl == null || options.value == null) {
            throw new GeneralSecurityException("key serialization lacks its type URL or value");
        }
    }
}
