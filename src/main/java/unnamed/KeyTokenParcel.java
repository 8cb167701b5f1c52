/*
 * Carries a key string and a token string across a Parcel, writing them as safe-parcel fields 1
 * and 2 between a begun and a finished header; the flags argument is not used.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class KeyTokenParcel extends ZeroContentsParcelable {

	public static final Parcelable.Creator<KeyTokenParcel> CREATOR = new ParcelCreator(1);
	public final String key;
	public final String token;

	public KeyTokenParcel(String key, String token) {
		this.key = key;
		this.token = token;
	}

	@Override
	public final void writeToParcel(Parcel out, int flags) {
		int headerStart = SafeParcelOut.beginHeader(20293, out);
		SafeParcelOut.writeString(out, 1, this.key);
		SafeParcelOut.writeString(out, 2, this.token);
		SafeParcelOut.finishHeader(headerStart, out);
	}
}
