/*
 * Copies the non-null elements of an array into a new ArrayList in their original order; an empty
 * or all-null array gives an empty list.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Kotlin's Array.filterNotNull. */
public abstract class ArrayHelper {
    public static List filterNotNull(Object[] values) {
        ArrayList<Object> list = new ArrayList<>();
        for (Object value : values) {
            if (value != null) {
                list.add(value);
            }
        }
        return list;
    }
}
