/*
 * Parcelable holder for string lists, an EntryState array, flags, a title and typed lists.
 * writeToParcel writes them in a fixed order, and CREATOR rebuilds instances.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class ParcelableState implements Parcelable {
    public static final Parcelable.Creator<ParcelableState> CREATOR = new IndexedParcelCreator(8);
    public ArrayList labels;
    public ArrayList keys;
    public EntryState[] actions;
    public int flags;
    public String title;
    public ArrayList tags;
    public ArrayList items;
    public ArrayList extras;

    @Override // android.os.Parcelable
    public final int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int i) {
        // The write order is the wire format: the reading side must consume the lists, the typed
        // array, the int and the string in exactly this sequence.
        parcel.writeStringList(this.labels);
        parcel.writeStringList(this.keys);
        parcel.writeTypedArray(this.actions, i);
        parcel.writeInt(this.flags);
        parcel.writeString(this.title);
        parcel.writeStringList(this.tags);
        parcel.writeTypedList(this.items);
        parcel.writeTypedList(this.extras);
    }
}
