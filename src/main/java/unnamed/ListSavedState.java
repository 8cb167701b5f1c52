/*
 * Writes the parent's state and then the layout state, and the parcel constructor reads them back
 * in that same order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** A scrolling list's saved state: its parent's state and its layout manager's state. */
public final class ListSavedState implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(1);
    public final Parcelable superState;
    public Parcelable layoutState;

    public ListSavedState(Parcel parcel, ClassLoader loader) {
        this.superState = parcel.readParcelable(loader);
        // Without a loader, the layout state falls back to this class's loader, whereas superState
        // is read with the loader as given.
        this.layoutState = parcel.readParcelable(loader != null ? loader : ListSavedState.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(superState, flags);
        parcel.writeParcelable(layoutState, 0);
    }
}
