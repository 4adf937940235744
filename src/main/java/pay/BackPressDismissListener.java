/*
 * Passes every dismissal of a dialog, whatever caused it, to the activity's onBackPressed, so
 * closing the message dialog runs the same result-and-exit path as the back key.
 */
package pay;

import android.content.DialogInterface;

public final class BackPressDismissListener implements DialogInterface.OnDismissListener
{
    public final AbstractBasePayActivity activity;
    
    public BackPressDismissListener(final AbstractBasePayActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        this.activity.onBackPressed();
    }
}
