package unnamed;

import java.nio.charset.StandardCharsets;

/** KeyTypes under the name the KMS bindings use; asciiBytes is fromAscii. */
public abstract class TinkText extends KeyTypes {
    public static KeyType asciiBytes(String typeUrl) {
        return new KeyType(typeUrl.getBytes(StandardCharsets.US_ASCII));
    }
}
