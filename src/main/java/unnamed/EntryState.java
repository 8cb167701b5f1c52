/*
 * A parcelable record of one back-stack entry's name, index and op array. CREATOR reads the fields
 * back in the order writeToParcel writes them: string, int, then int array.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/** One saved back-stack entry: its name, its index and its operations (op code, target pairs). */
public final class EntryState implements Parcelable {
    public static final Parcelable.Creator<EntryState> CREATOR = new Parcelable.Creator<EntryState>() {
        @Override
        public EntryState createFromParcel(Parcel parcel) {
            // createIntArray builds a new array, so a restored entry never shares ops with the
            // written one; an array written as null comes back null.
            return new EntryState(parcel.readString(), parcel.readInt(), parcel.createIntArray());
        }

        @Override
        public EntryState[] newArray(int size) {
            return new EntryState[size];
        }
    };
    public final String name;
    public final int index;
    public final int[] ops;

    public EntryState(String name, int index, int[] ops) {
        this.name = name;
        this.index = index;
        this.ops = ops;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The reader above depends on this order, so the two must change together.
        parcel.writeString(name);
        parcel.writeInt(index);
        parcel.writeIntArray(ops);
    }
}
