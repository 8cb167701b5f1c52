package unnamed;

import java.sql.Time;
import java.util.Date;

/**
 * Reads and writes java.sql.Time as text such as "01:02:03 PM".
 */
public final class SqlTimeAdapter extends SqlFormatAdapter {
    /** Makes the adapter for java.sql.Time only. */
    public static final TypeAdapterFactory FACTORY = (gson, type) -> type.rawType == Time.class ? new SqlTimeAdapter() : null;

    public SqlTimeAdapter() {
        super("hh:mm:ss a", "SQL Time");
    }

    @Override
    protected final Date wrap(long millis) {
        return new Time(millis);
    }
}
