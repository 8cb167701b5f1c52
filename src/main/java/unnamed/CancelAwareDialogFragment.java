/*
 * Dialog fragment that passes cancel events to an optional listener and supplies the dialog to
 * show. onCreateDialog returns the dialog field when it is set. When it is null, the fragment
 * stops showing a dialog itself and builds an empty AlertDialog once, caching it in alertDialog so
 * later calls reuse it.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

public class CancelAwareDialogFragment extends DialogFragment {
   public DialogInterface.OnCancelListener cancelListener;
   public Dialog dialog;
   public AlertDialog alertDialog;

   public CancelAwareDialogFragment() {
   }

   @Override
   public final void onCancel(DialogInterface dialogInterface) {
      DialogInterface.OnCancelListener listener = this.cancelListener;
      if (listener != null) {
         listener.onCancel(dialogInterface);
      }

   }

   @Override
   public final Dialog onCreateDialog(Bundle savedInstanceState) {
      Dialog current = this.dialog;
      if (current == null) {
         this.setShowsDialog(false);
         if (this.alertDialog == null) {
            Activity activity = this.getActivity();
            // The fragment must be attached to an activity here, because the builder uses it as
            // context.
            NullChecks.checkNotNull(activity);
            this.alertDialog = (new AlertDialog.Builder(activity)).create();
         }

         return this.alertDialog;
      } else {
         return current;
      }
   }

   /**
    * The int argument is ignored, so this acts like the no-argument constructor.
    */
   public CancelAwareDialogFragment(int i) {
   }
}
