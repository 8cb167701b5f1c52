package unnamed;

/**
 * Names the headers whose values are credentials, so that printed headers hide them.
 */
public final class HeaderRedaction {
    private HeaderRedaction() {
    }

    public static boolean isSensitive(String name) {
        return name.equalsIgnoreCase("Authorization") || name.equalsIgnoreCase("Cookie")
                || name.equalsIgnoreCase("Proxy-Authorization") || name.equalsIgnoreCase("Set-Cookie");
    }
}
