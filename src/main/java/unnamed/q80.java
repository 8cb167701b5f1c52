package unnamed;

/**
 * Kotlin's CoroutineContext (obfuscated name): what a continuation runs in. Elements are keyed
 * by their class: an added element replaces the one of its class.
 */
public interface q80 {
    default q80 plus(q80 other) {
        if (other == qk0.X) {
            return this;
        }
        if (this == qk0.X || this.getClass() == other.getClass() || !(other instanceof ContextElement)
                || !(this instanceof ContextNode)) {
            return other;
        }
        return new LayeredContext((ContextNode) this, (ContextElement) other);
    }
}
