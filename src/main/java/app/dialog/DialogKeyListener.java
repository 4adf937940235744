/*
 * Intercepts the back key on a BaseDialogFragment's dialog. Releasing back runs the fragment's
 * pre-show step, then an animated dismiss only when its event filter is enabled. All other keys go
 * to default handling.
 */
package app.dialog;

import android.content.DialogInterface;
import android.view.KeyEvent;
import gift.BaseDialogFragment;

public final class DialogKeyListener implements DialogInterface.OnKeyListener
{
    public final BaseDialogFragment owner;

    public DialogKeyListener(final BaseDialogFragment owner) {
        this.owner = owner;
    }

    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        // Only the release (ACTION_UP) is acted on, so one press triggers one dismiss rather than
        // two.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_UP) {
            final BaseDialogFragment dialogFragment = this.owner;
            dialogFragment.onPreShow();
            if (dialogFragment.getEventFilterEnable()) {
                dialogFragment.dismissAnimatedSuper();
            }
            // Handled here: the dialog's own back (a cancel) would close a dialog that stays (RechargeDialog's retain popup).
            return true;
        }
        return false;
    }
}
