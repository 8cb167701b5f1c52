package unnamed;

import android.os.IInterface;

/** Stand-in for Play services' IFusedLocationProviderCallback interface. */
public interface ProviderCallbackInterface extends IInterface {
}
