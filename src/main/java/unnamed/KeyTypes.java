package unnamed;

import java.nio.charset.StandardCharsets;

/**
 * Makes KeyType values from type URLs, which are printable ASCII.
 */
public abstract class KeyTypes {
    public static KeyType fromAscii(String typeUrl) {
        return new KeyType(typeUrl.getBytes(StandardCharsets.US_ASCII));
    }
}
