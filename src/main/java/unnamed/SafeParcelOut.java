package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Writes a parcelable as numbered fields inside one header. The header and every field carry their
 * byte length, so ParcelCreator can skip fields it does not know.
 */
public final class SafeParcelOut {
    private SafeParcelOut() {
    }

    /** Writes the header id and a length slot; the returned position goes to finishHeader. */
    public static int beginHeader(int id, Parcel out) {
        out.writeInt(id);
        int start = out.dataPosition();
        out.writeInt(0);
        return start;
    }

    public static void finishHeader(int start, Parcel out) {
        patchLength(start, out);
    }

    public static void writeString(Parcel out, int field, String value) {
        int start = beginField(field, out);
        out.writeString(value);
        patchLength(start, out);
    }

    public static void writeInt(Parcel out, int field, int value) {
        int start = beginField(field, out);
        out.writeInt(value);
        patchLength(start, out);
    }

    public static void writeBinder(Parcel out, int field, IBinder binder) {
        int start = beginField(field, out);
        out.writeStrongBinder(binder);
        patchLength(start, out);
    }

    private static int beginField(int field, Parcel out) {
        out.writeInt(field);
        int start = out.dataPosition();
        out.writeInt(0);
        return start;
    }

    // The slot at start receives the number of bytes written after it.
    private static void patchLength(int start, Parcel out) {
        int end = out.dataPosition();
        out.setDataPosition(start);
        out.writeInt(end - start - 4);
        out.setDataPosition(end);
    }
}
