package unnamed;

import android.os.IInterface;

/** Stand-in for Play services' ILocationCallback interface. */
public interface LocationCallbackInterface extends IInterface {
}
