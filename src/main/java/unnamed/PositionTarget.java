package unnamed;

/** Something shown for a range of positions, refreshed when one of its positions changes. */
public interface PositionTarget {
    boolean accepts(int position);

    void refresh();
}
