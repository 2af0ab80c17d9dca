/*
 * Forwards a dialog dismissal to the owning DialogFragment. It passes the fragment's own current
 * dialog rather than the interface it receives.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;

import androidx.fragment.app.DialogFragment;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    public final DialogFragment dialogFragment;

    public DialogDismissListener(DialogFragment dialogFragment) {
        this.dialogFragment = dialogFragment;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogFragment dialogFragment = this.dialogFragment;
        Dialog dialog = dialogFragment.mDialog;
        // When the fragment has no dialog at this point, the dismissal is not forwarded.
        if (dialog != null) {
            dialogFragment.onDismiss(dialog);
        }
    }
}
