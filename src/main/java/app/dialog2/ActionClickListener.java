/*
 * Routes clicks for several screens through one listener. The action code chosen at construction
 * selects a branch, and target is cast to the type that branch expects, so a target of the wrong
 * type throws ClassCastException on click. Codes 0 to 3 each have their own branch, and every
 * other code falls to the default.
 */
package app.dialog2;

import android.view.View;

import com.dalrarel.live.app.ui.room.viewmodel.RoomViewModel;
import com.live.darling.R;

import gift.BaseDialogFragment;
import app.room.action.RoomEventNone;
import app.room.action.RoomEventOther;
import app.room.mine.RoomCategoryFragment;
import app.room.ui4.RoomUserCardFragment;
import app.live.gift.RoomInfoFragment;
import app.misc2.ClipboardHelper;


public final class ActionClickListener implements View.OnClickListener {

    public final Object target;
    public final int action;

    public ActionClickListener(final Object target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        switch (action) {
            case 0: {
                // BaseDialog installs this branch on its button. The dialog is dismissed only
                // while its context is usable and the dialog is showing.
                final BaseDialog dialog = ((MessageDialog)target);
                if (dialog.isContextValid()) {
                    if (dialog.dialog != null &&
                            dialog.dialog.isShowing()) {
                        dialog.dialog.dismiss();
                    }
                }
                break;
            }
            case 1: {
                final BaseDialogFragment fragment = (BaseDialogFragment) target;
                // The click is ignored unless the fragment allows cancelling by an outside touch.
                if (fragment.shouldCancelOnTouchOutside()) {
                    fragment.dismissAnimatedSuper();
                }
                break;
            }
            case 2: {
                final RoomUserCardFragment fragment = (RoomUserCardFragment) target;
                // The viewed user ID is copied as text, and then a string resource is shown as a
                // toast.
                ClipboardHelper.copyToClipboard("copyUid", String.valueOf(fragment.viewedUserId));
                androidx.compose.material3.o0_2.showToast(fragment.getString(R.string.zz));
                break;
            }
            case 3: {
                final RoomInfoFragment fragment = (RoomInfoFragment) target;
                androidx.compose.material3.o0_2.showToast(fragment.getString(R.string.l_));
                break;
            }
            default: {
                // Any unlisted code lands here. The view model is fetched separately for each of
                // the two events, which are sent in this order.
                final RoomCategoryFragment fragment = (RoomCategoryFragment) target;
                ((RoomViewModel) fragment.getViewModelDelegate().getValue()).dispatchEvent(RoomEventNone.instance);
                ((RoomViewModel) fragment.getViewModelDelegate().getValue()).dispatchEvent(RoomEventOther.instance);
                break;
            }
        }

    }

}
