package unnamed;

/**
 * A pair with a tag and a flag. A download's start request is (run token, start result), compared
 * by identity so that an older request with the same token is told apart.
 */
public final class TaggedPair {
    public final Object first;
    public final Object second;
    public final int tag;
    public final boolean flag;

    public TaggedPair(Object first, Object second, int tag, boolean flag) {
        this.first = first;
        this.second = second;
        this.tag = tag;
        this.flag = flag;
    }
}
