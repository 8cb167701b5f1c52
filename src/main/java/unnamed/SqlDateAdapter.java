package unnamed;

import java.util.Date;

/**
 * Reads and writes java.sql.Date as text such as "Jan 2, 2024".
 */
public final class SqlDateAdapter extends SqlFormatAdapter {
    public static final Factory FACTORY = new Factory();

    /** Makes the adapter for java.sql.Date only. */
    public static final class Factory implements TypeAdapterFactory {
        @Override
        public final TypeAdapter create(TypeRegistry gson, TypeWrapper type) {
            return type.rawType == java.sql.Date.class ? new SqlDateAdapter() : null;
        }
    }

    public SqlDateAdapter() {
        super("MMM d, yyyy", "SQL Date");
    }

    @Override
    protected final Date wrap(long millis) {
        return new java.sql.Date(millis);
    }
}
