package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/** datatransport's "cct" destination: its name and optional extra, sent as the context's extras. */
public final class EncodedEvent {
    public static final Set<Encoding> supportedEncodings = new HashSet<>(Arrays.asList(new Encoding("proto"), new Encoding("json")));

    public final String name;
    public final String extra;

    public EncodedEvent(String name, String extra) {
        this.name = name;
        this.extra = extra;
    }
}
