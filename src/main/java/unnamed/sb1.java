package unnamed;

import java.io.IOException;

/** Parse failure under the name the shaded messages use; InvalidProtocolBufferException is one. */
public class sb1 extends IOException {
    public sb1(String message) {
        super(message);
    }
}
