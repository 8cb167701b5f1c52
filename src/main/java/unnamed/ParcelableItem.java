package unnamed;

import android.os.Parcelable;

/**
 * Parcelable written field by field with SafeParcelOut.
 */
public interface ParcelableItem extends Parcelable {
}
