package unnamed;

import android.database.Cursor;

import java.util.Collections;
import java.util.List;

/**
 * Merged class (roles by kind, three untyped parts). 18: reads the store's "events" rows (_id,
 * transport_name, timestamp_ms, uptime_ms, payload_encoding, payload, code, inline) into the second
 * part's list as StoredEvents of the third part's context. Other kinds: the settings channel's
 * queue of sent configurations, kept in the second part until Dart replies to each.
 */
public final class CompositeCallback implements ObjectFunction {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int kind;
    public final boolean flag;

    public CompositeCallback(Object first, Object second, Object third, int kind, boolean flag) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.kind = kind;
        this.flag = flag;
    }

    @Override
    public Object apply(Object obj) {
        Cursor cursor = (Cursor) obj;
        List events = (List) second;
        while (cursor.moveToNext()) {
            Integer code = cursor.isNull(6) ? null : Integer.valueOf(cursor.getInt(6));
            EventRecord record = new StoredRecord(code, null, new PayloadData(cursor.getBlob(5)), Collections.emptyMap());
            events.add(new StoredEvent(cursor.getLong(0), (EventInfo) third, record));
        }
        return null;
    }
}
