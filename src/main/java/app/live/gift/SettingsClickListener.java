/*
 * Handles two settings-style clicks on a fragment chosen by kind. Kind 0 opens the room followers
 * sheet from a RoomInfoFragment, and any other value opens the gift panel's bottom popup. The
 * fragment is cast to the expected type on click, so kind and fragment must match.
 */
package app.live.gift;

import android.os.Bundle;
import android.view.View;

import androidx.compose.material3.o0_2;
import androidx.fragment.app.Fragment;

import app.room.ui5.RoomFollowersFragment;
import com.dalrarel.live.gift.ui.dialog.Depend;
import gift.ArrowDismissListener;
import gift.GiftBottomPopup;
import gift.GiftPanelFragment;

public final class SettingsClickListener implements View.OnClickListener {
    public final Fragment fragment;
    public final int kind;

    public SettingsClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Fragment roomInfoFragment = (RoomInfoFragment) this.fragment;
                Bundle bundle = new Bundle();
                RoomFollowersFragment roomFollowersFragment = new RoomFollowersFragment();
                // The sheet receives an empty bundle as its arguments.
                roomFollowersFragment.setArguments(bundle);
                roomFollowersFragment.show(roomInfoFragment.getChildFragmentManager(), "room_settings");
                return;
            }
            default: {
                GiftPanelFragment giftPanelFragment = (GiftPanelFragment) this.fragment;
                // Called with the clicked view and the values 0 and -180 before the popup opens;
                // the dismiss listener below gets the same view.
                GiftPanelFragment.animateTranslation(view, 0.0f, -180.0f);
                GiftBottomPopup popup = new GiftBottomPopup(giftPanelFragment.getSceneInfo(), giftPanelFragment, giftPanelFragment.getGiftViewModel());
                // The vertical offset is 4 dp converted to pixels and truncated to an int, with no
                // horizontal offset.
                popup.showAtAnchor(giftPanelFragment.getBinding().anchorView, Depend.B_BASIC_R, 0, (int) o0_2.dpToPx(4));
                popup.setOnDismissListener(new ArrowDismissListener(giftPanelFragment, view));
                return;
            }
        }
    }
}
