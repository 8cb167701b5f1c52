/*
 * Callback for a remote call that can also be cancelled and observed.
 */
package unnamed;

import java.io.IOException;

public interface CallbackWithCancel {
    void onFailure(RemoteCall call, IOException e);

    void cancel();

    CallTarget getFuture();

    void onFinish();
}
