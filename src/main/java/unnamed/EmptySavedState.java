package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** The saved state of a view with nothing to save and no parent state (the parcel holds null). */
public final class EmptySavedState implements Parcelable {
    public static final EmptySavedState EMPTY = new EmptySavedState();
    public static final Parcelable.Creator CREATOR = new TypedParcelableCreator(0);

    private EmptySavedState() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeParcelable(null, flags);
    }
}
