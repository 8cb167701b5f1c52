/*
 * Runnable that calls one of two static methods on MethodCallHandlerImpl with the stored handler
 * and result: mode 0 calls m, and any other mode calls e.
 */
package unnamed;

import com.valsaza.webrtc.MethodCallHandlerImpl;
import com.valsaza.webrtc.utils.AnyThreadResult;

public final class ResultDispatchRunnable implements Runnable {
  public final int mode;
  public final MethodCallHandlerImpl handler;
  public final AnyThreadResult result;

  public ResultDispatchRunnable(MethodCallHandlerImpl handler, AnyThreadResult result, int mode) {
    this.mode = mode;
    this.handler = handler;
    this.result = result;
  }

  @Override
  public final void run() {
    switch (mode) {
      case 0:
        MethodCallHandlerImpl.m(handler, result);
        break;
      default:
        MethodCallHandlerImpl.e(handler, result);
        break;
    }
  }
}
