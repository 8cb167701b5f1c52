/*
 * Holds extension field values keyed by ComparableBase descriptors in an ArrayBackedMap, which
 * keeps some entries in an indexed array and the rest in overflow maps. Callers copy it with
 * clone, walk it with descendingIterator, check it with isInitialized and compare it by map
 * content. makeImmutable freezes the values stored in the array and locks the map. The int
 * constructor relies on makeImmutable to build the shared empty DEFAULT_INSTANCE.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public final class ExtensionFields {
    public static final ExtensionFields DEFAULT_INSTANCE = new ExtensionFields(0);
    /**
     * Set once by makeImmutable and never cleared, so later makeImmutable calls return at once; it
     * is kept apart from fields.isImmutable, which guards the map itself.
     */
    public boolean isImmutable;
    public final ArrayBackedMap fields;

    /**
     * Builds an empty map and locks it at once, which is how DEFAULT_INSTANCE ends up immutable.
     */
    public ExtensionFields(int i) {
        ArrayBackedMap map = new ArrayBackedMap();
        fields = map;
        makeImmutable();
        makeImmutable();
    }

    public static int checkFieldType(ComparableBase descriptor, Object value) {
        descriptor.getClass();
        WireSizes.varintSize(0 << 3);
        if (FieldKind.GROUP == null) {
            ViewKey key = (ViewKey) value;
            Charset charset = TextEncoding.DEFAULT;
        }
        JavaKind kind = JavaKind.INT;
        throw null;
    }

    public static boolean isInitializedEntry(Map.Entry entry) {
        ((ComparableBase) entry.getKey()).getClass();
        throw null;
    }

    public static final int verifyEntry(Map.Entry entry) {
        ComparableBase key = (ComparableBase) entry.getKey();
        entry.getValue();
        key.getClass();
        throw null;
    }

    @Override
    public final ExtensionFields clone() {
        // The copy comes from the no-arg constructor, so it starts mutable even when this instance
        // is locked. Entries are re-added through setField, array entries first and then overflow
        // entries.
        ExtensionFields copy = new ExtensionFields();
        ArrayBackedMap fields = this.fields;
        int count = fields.entryCount;
        for (int i = 0; i < count; i++) {
            MapEntry entry = fields.getArrayEntryAt(i);
            copy.setField((ComparableBase) entry.key, entry.value);
        }
        for (Map.Entry entry : (Set<Map.Entry>) fields.getOverflowEntries()) {
            copy.setField((ComparableBase) entry.getKey(), entry.getValue());
        }
        return copy;
    }

    public final Iterator descendingIterator() {
        ArrayBackedMap fields = this.fields;
        // An empty map returns the shared empty iterator instead of building an entry-set view.
        if (fields.isEmpty()) {
            return Collections.emptyIterator();
        }
        return ((SortedEntrySet) fields.entrySet()).iterator();
    }

    public final void makeImmutable() {
        if (isImmutable) {
            return;
        }
        ArrayBackedMap fields = this.fields;
        int count = fields.entryCount;
        int index = 0;
        // Only values in the array part are visited; a BindingOwner is first made immutable
        // through its registered schema and then frozen.
        for (int i = 0; i < count; i++) {
            Object value = fields.getArrayEntryAt(i).value;
            if (value instanceof BindingOwner) {
                BindingOwner owner = (BindingOwner) value;
                SchemaRegistry.instance.getSchema(owner.getClass()).makeImmutable(owner);
                owner.freeze();
            }
        }
        if (!fields.isImmutable) {
            // Every key in the array and overflow parts is dereferenced, so a null key fails here,
            // before the map is locked.
            for (; index < fields.entryCount; index++) {
                ((ComparableBase) fields.getArrayEntryAt(index).key).getClass();
            }
            Iterator iterator = fields.getOverflowEntries().iterator();
            while (iterator.hasNext()) {
                ((ComparableBase) ((Map.Entry) iterator.next()).getKey()).getClass();
            }
        }
        if (!fields.isImmutable) {
            // Both overflow maps become unmodifiable views, or the shared empty map when they hold
            // nothing, and only then is the map flagged immutable.
            fields.overflowEntries = fields.overflowEntries.isEmpty() ? Collections.EMPTY_MAP
                    : Collections.unmodifiableMap(fields.overflowEntries);
            fields.overflowEntriesDescending = fields.overflowEntriesDescending.isEmpty() ? Collections.EMPTY_MAP
                    : Collections.unmodifiableMap(fields.overflowEntriesDescending);
            fields.isImmutable = true;
        }
        isImmutable = true;
    }

    public final void setField(ComparableBase descriptor, Object value) {
        descriptor.getClass();
        Charset charset = TextEncoding.DEFAULT;
        value.getClass();
        FieldKind fieldKind = FieldKind.DOUBLE;
        JavaKind javaKind = JavaKind.INT;
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExtensionFields)) {
            return false;
        }
        ExtensionFields other = (ExtensionFields) obj;
        // Equality depends only on map content, so a locked and an unlocked instance with the same
        // entries are equal.
        return fields.equals(other.fields);
    }

    public final boolean isInitialized() {
        ArrayBackedMap fields = this.fields;
        int count = fields.entryCount;
        // Array entries are checked first; the first entry that fails returns false.
        for (int i = 0; i < count; i++) {
            if (!isInitializedEntry(fields.getArrayEntryAt(i))) {
                return false;
            }
        }
        Iterator iterator = fields.getOverflowEntries().iterator();
        // The do-while returns true once the overflow iterator is exhausted, so an empty map
        // counts as initialized, and it returns false at the first failing overflow entry.
        do {
            if (!iterator.hasNext()) {
                return true;
            }
        } while (isInitializedEntry((Map.Entry) iterator.next()));
        return false;
    }

    public final void mergeEntry(Map.Entry entry) {
        ComparableBase key = (ComparableBase) entry.getKey();
        entry.getValue();
        key.getClass();
        throw null;
    }

    @Override
    public final int hashCode() {
        // Delegates to the map so that hashCode stays consistent with equals.
        return fields.hashCode();
    }

    /**
     * Starts with a fresh, mutable map and is the constructor clone uses.
     */
    public ExtensionFields() {
        fields = new ArrayBackedMap();
    }
}
