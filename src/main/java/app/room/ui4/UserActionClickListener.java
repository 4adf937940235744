/*
 * Click handler that switches on actionType and casts target to match. Case 0 starts a "report"
 * route for the viewed user and logs a "report" click. Case 1 shows the online-user list without
 * an invite button. Case 2 checks the gift panel checkbox and opens a GiftCountPopup anchored to
 * the tapped view. Any other value toggles password masking on a PasswordEditor's text view and
 * keeps the caret.
 */
package app.room.ui4;

import android.content.Context;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import com.dalrarel.live.gift.ui.dialog.Depend;
import com.live.darling.data.model.common.FeedbackType;
import gift.GiftCountPopup;
import gift.GiftPanelFragment;
import gift.UncheckOnDismissListener;
import app.locator.Services;
import password.PasswordEditor;
import app.live.gift.RoomInfoFragment;
import app.route.RouteRequest;
import app.route.RouteProvider;
import app.lifecycle.ActivityTracker;

public final class UserActionClickListener implements View.OnClickListener
{
	 /**
	  * Branch selector; every value other than 0, 1 and 2 reaches the password toggle.
	  */
	 public final int actionType;
	    /**
	     * Typed as Object because the branches need unrelated types, such as fragments and a
	     * PasswordEditor.
	     */
	    public final Object target;
	    public UserActionClickListener(Object target, int actionType)
	    {
	    	this.actionType = actionType;
	        this.target = target;
	    }
	    @Override
	    public final void onClick(View view)
	    {
	    	int index = actionType;
	    	Object targetView = target;
	    	switch(index)
	    	{
	    	case 0:
	    		RoomUserCardFragment userCardFragment = (RoomUserCardFragment) targetView;
                long viewedUserId = userCardFragment.viewedUserId;
                FeedbackType type = FeedbackType.FEEDBACK_TARGET_TYPE_USER;
                RouteProvider routeService = Services.getBinding();
                Context currentContext = ActivityTracker.currentActivity;
                // Uses o0_2.i as the context when ActivityTracker has no current activity.
                RouteRequest request = routeService.activityRequest(currentContext == null ? androidx.compose.material3.o0_2.i : currentContext, "report");
                // putLong takes the value first and the key second; the id and the serializable
                // type both go into the extras before start().
                request.putLong(viewedUserId, "targetId");
                request.getExtras().putSerializable("type", type);
                request.start();
                androidx.compose.material3.o0_2.reportUserCardClick(String.valueOf(userCardFragment.viewedUserId), "report");
                return;
	    	case 1:
	    		RoomInfoFragment infoFragment = (RoomInfoFragment) targetView;
                int range = RoomOnlineListFragment.DEFAULT_VALUE;
                // false hides the invite button, and null leaves the seat-index key out of the
                // arguments.
                RoomOnlineListFragment listFragment = OnlineInviteDialogs.newInstance(false, null);
                listFragment.show(infoFragment.getChildFragmentManager(), "online_list");
	    		return;
	    	case 2:
	    		GiftPanelFragment fragment = (GiftPanelFragment) targetView;
                fragment.getBinding().checkbox.setChecked(true);
                // The checkbox is checked before the popup is built; the popup gets the scene
                // info, the fragment, its gift view model and that model's current giftInfo value.
                GiftCountPopup window = new GiftCountPopup(fragment.getSceneInfo(), fragment, fragment.getGiftViewModel(), fragment.getGiftViewModel().giftInfo.getValue());
                // Both offsets are negated results of o0_2.dpToPx, applied with the tapped view as
                // anchor.
                window.showAtAnchor(view, Depend.T_BASIC_L, -(int) androidx.compose.material3.o0_2.dpToPx(46), -(int) androidx.compose.material3.o0_2.dpToPx(10));
                // Set after showAtAnchor and given the same panel fragment.
                window.setOnDismissListener(new UncheckOnDismissListener(fragment));
                return;
	    	default:
	    		PasswordEditor passwordEditor = (PasswordEditor) targetView;
                TextView textView = passwordEditor.textView;
                // Nothing happens when the editor has no text view.
                if (textView != null)
                {
                    // getSelectionEnd gives -1 when there is no selection; the position >= 0 check
                    // below then skips restoring the caret.
                    int position = textView.getSelectionEnd();
                    TextView current = passwordEditor.textView;
                    // Example: text shown as dots has a PasswordTransformationMethod, so masked is
                    // true and the method is cleared to show plain text; otherwise masking is
                    // applied.
                    boolean masked = current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (masked)
                    {
                    	passwordEditor.textView.setTransformationMethod((android.text.method.TransformationMethod)null);
                    }
                    else
                    {
                    	passwordEditor.textView.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (position >= 0)
                    {
                    	passwordEditor.textView.setSelection(position);
                    }
                    // Runs after both the transformation method and the selection have been set.
                    passwordEditor.refresh();
                }
                return;
	    	}
	    }
}
