package unnamed;

import android.os.Parcelable;

/** A parcelable value carried in a Bundle. */
public interface ParcelablePayload extends Parcelable {
}
