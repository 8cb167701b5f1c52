package unnamed;

/**
 * The shared configuration SlotHolder keeps one static reference to (sSharedConfig). Nothing in
 * this program sets or reads it, so it has no members.
 */
public final class SharedConfig {
}
