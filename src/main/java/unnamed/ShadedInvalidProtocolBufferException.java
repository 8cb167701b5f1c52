package unnamed;

import java.io.IOException;

/** Parse failure under the name the shaded messages use; InvalidProtocolBufferException is one. */
public class ShadedInvalidProtocolBufferException extends IOException {
    public ShadedInvalidProtocolBufferException(String message) {
        super(message);
    }
}
