/*
 * Supplies an adapter only when the requested raw type is exactly Timestamp, wrapping the
 * registry's Date adapter. For every other type it returns null.
 */
package unnamed;

import java.sql.Timestamp;
import java.util.Date;

public class TimestampAdapterFactory implements TypeAdapterFactory {
    @Override
    public final TypeAdapter create(TypeRegistry gson, TypeWrapper typeToken) {
        if (typeToken.rawType == Timestamp.class) {
            TypeAdapter typeAdapter = CommonUtils.resolveClass(gson, Date.class);
            return new TimestampAdapter(typeAdapter);
        }
        return null;
    }
}
