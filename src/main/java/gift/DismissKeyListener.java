/*
 * Key listener that never consumes a key: onKey always returns false, so every key goes on to the
 * dialog's default handling.
 */
package gift;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class DismissKeyListener implements DialogInterface.OnKeyListener {

    public DismissKeyListener(BaseDialogFragment baseDialogFragment) {
    }

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        int flags = BaseDialogFragment.INITIAL_FLAGS;
        return false;
    }
}
