/*
 * Forwards a SurfaceControl transaction-committed callback to run() on the wrapped ViewAttachTask.
 */
package unnamed;

import android.view.SurfaceControl;

public final class TransactionCommitListener implements SurfaceControl.TransactionCommittedListener {
   public final ViewAttachTask target;

   public TransactionCommitListener(ViewAttachTask target) {
      this.target = target;
   }

   @Override
   public final void onTransactionCommitted() {
      this.target.run();
   }
}
