/*
 * Gives every subclass a describeContents that returns 0 and, being final, cannot be overridden.
 */
package unnamed;

public abstract class ZeroContentsParcelable implements ParcelableItem {
@Override
public final int describeContents() {
return 0;
}
}
