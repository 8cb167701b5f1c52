/*
 * A Parcelable creator shared by three saved-state types and chosen by its type code: 0 restores
 * the shared EMPTY state, 1 a ListSavedState, and any other code a PagerSavedState. newArray
 * follows the same codes, so a creator's arrays match the objects it creates.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class TypedParcelableCreator implements Parcelable.ClassLoaderCreator {
    public final int type;

    public TypedParcelableCreator(int type) {
        super();
        this.type = type;
    }

    @Override
    public final Object createFromParcel(Parcel parcel, ClassLoader loader) {
        switch (this.type) {
            case 0: {
                Object state;
                // The empty state stores no super state, so the parcel must hold null there; any
                // non-null value is reported and the method returns null.
                if (parcel.readParcelable(loader) == null) {
                    state = EmptySavedState.EMPTY;
                }
                else {
                    Failures.warn("superState must be null");
                    state = null;
                }

                return state;
            }
            case 1: {
                return new ListSavedState(parcel, loader);
            }
            default: {
                return new PagerSavedState(parcel, loader);
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (this.type) {
            case 0: {
                return new EmptySavedState[size];
            }
            case 1: {
                return new ListSavedState[size];
            }
            default: {
                return new PagerSavedState[size];
            }
        }
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // Without a class loader, the loader-taking overload receives null.
        return this.createFromParcel(parcel, null);
    }
}
