/*
 * Checks when the class loads whether java.sql.Date can be found, and if it can, creates the date
 * and timestamp adapters and three factories. Otherwise all five fields stay null, so callers must
 * check SQL_SUPPORTED before using any of them.
 */
package unnamed;

import java.sql.Date;
import java.sql.Timestamp;

public abstract class SqlTypeSupport {
    public static final boolean SQL_SUPPORTED;
    public static DateTypeKind dateAdapter;
    public static DateTypeKind timestampAdapter;
    public static SqlDateAdapter.Factory dateFactory;
    public static TimestampAdapterFactory timestampFactory;
    public static TypeAdapterFactory timeFactory;

    static {
        boolean bl;
        try {
            // The lookup is by name, so a missing class shows up as a ClassNotFoundException that
            // is caught here.
            Class.forName("java.sql.Date");
            bl = true;
        }
        catch (ClassNotFoundException classNotFoundException) {
            bl = false;
        }
        SQL_SUPPORTED = bl;
        if (bl) {
            // The Date.class and Timestamp.class references run only in this branch, after the
            // lookup has succeeded.
            dateAdapter = new DateTypeKind(0, Date.class);
            timestampAdapter = new DateTypeKind(1, Timestamp.class);
            dateFactory = SqlDateAdapter.FACTORY;
            timestampFactory = new TimestampAdapterFactory();
            timeFactory = SqlTimeAdapter.FACTORY;
        } else {
            dateAdapter = null;
            timestampAdapter = null;
            dateFactory = null;
            timestampFactory = null;
            timeFactory = null;
        }
    }
}
