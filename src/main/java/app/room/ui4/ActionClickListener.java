/*
 * Click handler that branches on actionType and casts the stored fragment to the type that branch
 * expects. Case 0 builds a BAN_USER URL carrying the viewed user's id, passes it to c.openWebPage
 * and reports a "punish" click. Case 1 shows a RoomFollowersFragment with an empty Bundle as a
 * child of the room info fragment. Case 2 reads the gift panel's send view model and reports its
 * scene info through Analytics, and any other value dismisses a ShareDialog.
 */
package app.room.ui4;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.gift2.Analytics;
import com.live.darling.data.network.WebUrls;
import com.live.darling.design.dialog.share.ShareDialog;
import gift.BaseDialogFragment;
import app.room.ui5.RoomFollowersFragment;
import gift.GiftPanelFragment;
import app.live.gift.RoomInfoFragment;

public final class ActionClickListener  implements View.OnClickListener
{
    /**
     * Selects the branch in onClick; every value other than 0, 1 and 2 falls through to the
     * ShareDialog case.
     */
    public final int actionType;

    /**
     * Must be the fragment class that matches actionType, or the cast in onClick throws
     * ClassCastException.
     */
    public final Fragment fragment;

    public ActionClickListener(Fragment fragment, int actionType)
    {
    	this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v)
    {
    	switch(actionType)
    	{
    	case 0:
            RoomUserCardFragment userCardFragment = (RoomUserCardFragment) fragment;
            int TYPE_BAN = RoomUserCardFragment.ZERO;
            // Example: a viewedUserId of 42 yields the BAN_USER URL followed by ?uid=42.
            String url = WebUrls.BAN_USER.getUrl() + "?uid=" + userCardFragment.viewedUserId;
            androidx.compose.material.v1_2.c.openWebPage(url, true);

            androidx.compose.material3.o0_2.reportUserCardClick(String.valueOf(userCardFragment.viewedUserId), "punish");
            return;
    	case 1:
            RoomInfoFragment infoFragment = (RoomInfoFragment) fragment;
            Bundle arg = new Bundle();
            RoomFollowersFragment roomFollowersFragment = new RoomFollowersFragment();
            roomFollowersFragment.setArguments(arg);
            // Shown through the info fragment's child fragment manager, so that fragment's manager
            // holds the followers dialog under the tag room_settings.
            roomFollowersFragment.show(infoFragment.getChildFragmentManager(), "room_settings");
    		return;
    	case 2:
            GiftPanelFragment panelFragment = (GiftPanelFragment) fragment;
            panelFragment.getSendViewModel();
            Analytics.getInstance().report(panelFragment.getSceneInfo());
    		return;
    	default:
            // Any unexpected actionType also lands here, so a fragment that is not a ShareDialog
            // fails this cast.
            BaseDialogFragment baseFragment = (ShareDialog) fragment;
            int ZERO = ShareDialog.ZERO;
            baseFragment.dismissWithAnimation();
            return;
    	}
    }
}
