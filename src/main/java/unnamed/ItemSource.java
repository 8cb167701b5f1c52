package unnamed;

import java.util.List;

/**
 * A source of items, read by range.
 */
public interface ItemSource {
    List load(int start, int size) throws Exception;
}
