package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Base64;

/**
 * datatransport's SQLite event store: events wait in the "events" table, under their transport
 * context's row in "transport_contexts", until they are sent.
 */
public final class EventDatabase implements EventStore {
    // Events stored without an encoding of their own were encoded as protobuf.
    public static final Encoding DEFAULT_ENCODING = new Encoding("proto");

    public final StoreConfig config;

    public EventDatabase(StoreConfig config) {
        this.config = config;
    }

    /** The row id of the context, or null when nothing was stored under it yet. */
    public static Long findContextId(SQLiteDatabase database, EventInfo context) {
        String selection = "backend_name = ? and extras ";
        String[] args;
        if (context.payload == null) {
            selection += "is null";
            args = new String[]{context.transportName};
        } else {
            selection += "= ?";
            args = new String[]{context.transportName, Base64.encodeToString(context.payload, Base64.DEFAULT)};
        }
        return (Long) withCursor(database.query("transport_contexts", new String[]{"_id"}, selection, args, null, null, null),
                cursor -> ((Cursor) cursor).moveToNext() ? Long.valueOf(((Cursor) cursor).getLong(0)) : null);
    }

    /** Applies the function to the cursor and closes the cursor, whatever the function does. */
    public static Object withCursor(Cursor cursor, ObjectFunction function) {
        try {
            return function.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** The store's limits: loadBatchSize is the most events that one load reads. */
    public static final class StoreConfig {
        public final int loadBatchSize;

        public StoreConfig(int loadBatchSize) {
            this.loadBatchSize = loadBatchSize;
        }
    }
}
