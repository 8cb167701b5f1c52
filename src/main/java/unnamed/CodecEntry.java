package unnamed;

/**
 * One codec candidate; info.codecClass is the implementation class that the comparator ranks.
 */
public final class CodecEntry {
    public final Info info;

    public CodecEntry(Info info) {
        this.info = info;
    }

    public static final class Info {
        public final Class codecClass;

        public Info(Class codecClass) {
            this.codecClass = codecClass;
        }
    }
}
