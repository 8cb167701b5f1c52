package unnamed;

/**
 * One load of a resource into a target; the target keeps it so a new load can replace it.
 */
public final class LoadRequest {
}
