package unnamed;

import java.sql.Timestamp;
import java.util.Date;

/**
 * A date class that a date adapter can produce: kind 0 is java.sql.Date, any other kind
 * java.sql.Timestamp.
 */
public final class DateTypeKind {
    public final int kind;
    public final Class dateClass;

    public DateTypeKind(int kind, Class dateClass) {
        this.kind = kind;
        this.dateClass = dateClass;
    }
}
