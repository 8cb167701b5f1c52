package unnamed;

import android.content.ClipData;
import android.net.Uri;

/** The URI string of one item of a picker's clip data, by index (null when the item has none). */
public final class ClipItemFunction implements Converter {
    public final ClipData clipData;

    public ClipItemFunction(ClipData clipData) {
        this.clipData = clipData;
    }

    @Override
    public Object convert(Object index) {
        Uri uri = clipData.getItemAt(((Number) index).intValue()).getUri();
        return uri != null ? uri.toString() : null;
    }
}
