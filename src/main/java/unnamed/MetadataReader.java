package unnamed;

import android.database.Cursor;

import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Reads rows of the store's "event_metadata" table (event_id, name, value) into the map, as one set
 * of MetadataEntry per event id.
 */
public final class MetadataReader implements ObjectFunction {
    public final Map map;

    public MetadataReader(Map map) {
        this.map = map;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        while (cursor.moveToNext()) {
            Long id = cursor.getLong(0);
            Set entries = (Set) map.get(id);
            if (entries == null) {
                entries = new HashSet();
                map.put(id, entries);
            }
            entries.add(new MetadataEntry(cursor.getString(1), cursor.getString(2)));
        }
        return null;
    }
}
