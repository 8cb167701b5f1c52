/*
 * Rebuilds a KeyTokenParcel from a parcel laid out as a header and then fields, each tagged with
 * its number and byte length; only kind 1 is handled.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Reads what SafeParcelOut wrote. Kind 1 makes KeyTokenParcel (field 1 key, field 2 token).
 */
public final class ParcelCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel in) {
        if (this.kind != 1) {
            throw new IllegalStateException("No parcel reader for kind " + this.kind);
        }
        // The first header int is read only to move past it; the second gives the byte length of
        // all the fields that follow.
        in.readInt();
        int headerLength = in.readInt();
        int end = in.dataPosition() + headerLength;
        String key = null;
        String token = null;
        // A field missing from the parcel leaves its value null in the result.
        while (in.dataPosition() < end) {
            int field = in.readInt();
            int length = in.readInt();
            int next = in.dataPosition() + length;
            switch (field) {
                case 1:
                    key = in.readString();
                    break;
                case 2:
                    token = in.readString();
                    break;
                default:
                    break;
            }
            // Unknown fields are skipped by their length.
            in.setDataPosition(next);
        }
        return new KeyTokenParcel(key, token);
    }

    @Override
    public final Object[] newArray(int size) {
        return new KeyTokenParcel[size];
    }
}
