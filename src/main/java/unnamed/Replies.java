package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The reply lists of a message channel's generated API: a success is [value], an error is
 * [code, message, details].
 */
public final class Replies {
    private Replies() {
    }

    public static List success(Object value) {
        ArrayList reply = new ArrayList(1);
        reply.add(value);
        return reply;
    }

    public static List error(String[] codeMessageDetails) {
        return new ArrayList(Arrays.asList((Object[]) codeMessageDetails));
    }
}
