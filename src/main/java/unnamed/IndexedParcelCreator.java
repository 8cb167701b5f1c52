/*
 * Rebuilds a parcelled state object from a Parcel for Android's parcel machinery; the kind given
 * at construction picks the type to build, and only kind 8 is handled, every other kind throwing.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcel creator chosen by kind. Kind 8 reads a ParcelableState in the order it writes itself
 * (its item and extra lists are bundles).
 */
public final class IndexedParcelCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        // Fields must be read in exactly the order the state wrote them, because a Parcel carries
        // no field tags: moving any read here shifts every later value onto the wrong field.
        switch (kind) {
            case 8: {
                ParcelableState state = new ParcelableState();
                state.labels = parcel.createStringArrayList();
                state.keys = parcel.createStringArrayList();
                state.actions = parcel.createTypedArray(EntryState.CREATOR);
                // The flags int sits between the typed array and the title, so it has to stay a
                // single readInt at this point.
                state.flags = parcel.readInt();
                state.title = parcel.readString();
                state.tags = parcel.createStringArrayList();
                state.items = parcel.createTypedArrayList(Bundle.CREATOR);
                state.extras = parcel.createTypedArrayList(Bundle.CREATOR);
                return state;
            }
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 8:
                return new ParcelableState[size];
            default:
                throw new IllegalStateException("Unknown parcel kind " + kind);
        }
    }
}
