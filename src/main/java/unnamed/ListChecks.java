package unnamed;

import java.util.List;

/** Kotlin's contains on a list: whether it holds an element equal to the value. */
public final class ListChecks {
    private ListChecks() {
    }

    public static boolean contains(List list, Object value) {
        return list.contains(value);
    }
}
