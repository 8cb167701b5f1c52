package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Set;

/**
 * Kotlin's list and set helpers (listOf, toList, toSet, plus, joinToString...) that R8 left
 * behind. Some members are the same function under the name a caller uses.
 */
public abstract class CollectionUtils {

    public static List listOf(Object... items) {
        return items.length == 0 ? Collections.emptyList() : Arrays.asList(items);
    }

    public static List asList(Object... items) {
        return listOf(items);
    }

    public static List arrayAsList(Object[] items) {
        return listOf(items);
    }

    public static List toList(Object[] items) {
        return listOf(items);
    }

    public static List of(Object[] items) {
        return listOf(items);
    }

    public static List singletonList(Object item) {
        return Collections.singletonList(item);
    }

    public static List ofSingle(Object item) {
        return singletonList(item);
    }

    public static ArrayList arrayListOf(Object[] items) {
        return new ArrayList(Arrays.asList(items));
    }

    /** A copy, so that changes to the source do not reach the caller's loop. */
    public static List toList(Iterable items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            list.add(item);
        }
        return list;
    }

    /** A set that keeps the order in which items first appear. */
    public static Set toSet(Object[] items) {
        return new LinkedHashSet(Arrays.asList(items));
    }

    public static Set setOf(Object... items) {
        return toSet(items);
    }

    public static Set toSet(Iterable items) {
        return toMutableSet(items);
    }

    public static Set toMutableSet(Iterable items) {
        LinkedHashSet set = new LinkedHashSet();
        for (Object item : items) {
            set.add(item);
        }
        return set;
    }

    public static ArrayList plus(Collection first, Iterable second) {
        ArrayList list = new ArrayList(first);
        for (Object item : second) {
            list.add(item);
        }
        return list;
    }

    public static ArrayList concat(Collection first, Iterable second) {
        return plus(first, second);
    }

    public static Object getOrNull(Object[] items, int index) {
        return index >= 0 && index < items.length ? items[index] : null;
    }

    public static void addAll(Collection target, Object[] items) {
        target.addAll(Arrays.asList(items));
    }

    /** Note the order: the items come first and the collection they are added to second. */
    public static void addAll(Iterable items, Collection target) {
        for (Object item : items) {
            target.add(item);
        }
    }

    /** The items that are not null, in order. */
    public static ArrayList nonNullList(Object[] items) {
        ArrayList list = new ArrayList();
        for (Object item : items) {
            if (item != null) {
                list.add(item);
            }
        }
        return list;
    }

    public static boolean contains(int[] items, int value) {
        for (int item : items) {
            if (item == value) {
                return true;
            }
        }
        return false;
    }

    public static Object first(List list) {
        if (list.isEmpty()) {
            throw new NoSuchElementException("List is empty.");
        }
        return list.get(0);
    }

    /** Kotlin's asIterable hands back the collection itself. */
    public static Iterable asIterable(Iterable items) {
        return items;
    }

    public static List dropFirst(List list) {
        return new ArrayList(list.subList(Math.min(1, list.size()), list.size()));
    }

    /** The initial capacity for a copy: the size of a collection, else a default of 10. */
    public static int sizeOrDefault(Iterable items) {
        return items instanceof Collection ? ((Collection) items).size() : 10;
    }

    public static int capacityOf(Iterable items) {
        return sizeOrDefault(items);
    }

    public static int collectionSize(Iterable items) {
        return sizeOrDefault(items);
    }

    /** The index in the backing list of position index of its reversed view. */
    public static int reversePosition(ReversedListView list, int index) {
        int size = list.size();
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException("Position index " + index + " must be in range [0, " + size + "].");
        }
        return size - index;
    }

    /**
     * joinToString in its "$default" form: mask bits 2, 4, 8 leave separator, prefix, postfix
     * at ", ", "", "". Items are written with String.valueOf.
     */
    public static String joinToString(Iterable items, CharSequence separator, CharSequence prefix,
                                      CharSequence postfix, Object transform, int mask) {
        CharSequence sep = (mask & 1) != 0 || separator == null ? ", " : separator;
        StringBuilder builder = new StringBuilder((mask & 2) != 0 || prefix == null ? "" : prefix);
        Iterator iterator = items.iterator();
        while (iterator.hasNext()) {
            builder.append(String.valueOf(iterator.next()));
            if (iterator.hasNext()) {
                builder.append(sep);
            }
        }
        builder.append((mask & 4) != 0 || postfix == null ? "" : postfix);
        return builder.toString();
    }

    public static String join(Object[] items, CharSequence separator, int mask) {
        return joinToString(Arrays.asList(items), separator, null, null, null, mask);
    }
}
