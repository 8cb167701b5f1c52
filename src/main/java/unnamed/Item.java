package unnamed;

/**
 * Marker for one entry of a list-valued result; ArrayListWrapper carries a whole list as one entry.
 */
public interface Item {
}
