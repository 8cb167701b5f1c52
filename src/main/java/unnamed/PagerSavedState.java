/*
 * Saves and restores a pager's state through a Parcel: writeToParcel writes the parent state, page
 * position and adapter state, and the Parcel constructor reads them back in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A pager's saved state: its parent's state, the current page and its adapter's state. */
public final class PagerSavedState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(2);
    public final Parcelable superState;
    public int position;
    public Parcelable adapterState;
    public final ClassLoader loader;

    public PagerSavedState(Parcel parcel, ClassLoader loader) {
        // A null loader falls back to this class's loader, which then reads both nested
        // parcelables.
        ClassLoader used = loader != null ? loader : PagerSavedState.class.getClassLoader();
        this.superState = parcel.readParcelable(used);
        this.position = parcel.readInt();
        this.adapterState = parcel.readParcelable(used);
        this.loader = used;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
        parcel.writeInt(position);
        parcel.writeParcelable(adapterState, flags);
    }
}
