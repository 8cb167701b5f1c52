/*
 * Accepts map entries whose Long key is at most maxKey.
 */
package unnamed;

import java.util.Map;
import java.util.function.Predicate;

public final class KeyAtMostPredicate implements Predicate {
    public final long maxKey;

    public KeyAtMostPredicate(long maxKey) {
        super();
        this.maxKey = maxKey;
    }

    @Override
    public final boolean test(Object entry) {
        // With maxKey 5, keys 5 and -1 pass and 6 fails; a null key throws on unboxing.
        return (Long) ((Map.Entry) entry).getKey() <= this.maxKey;
    }
}
