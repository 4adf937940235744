/*
 * Click listener whose action type chooses at click time. It can toggle following from a user
 * card, open the room followers sheet, ask the call gift view model to show a gift dialog, or
 * dismiss a gift panel. The host is cast only inside onClick, so building the listener never
 * fails.
 */
package app.room.ui4;

import android.os.Bundle;
import android.view.View;

import com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel;
import com.live.darling.data.model.user.FollowScene;
import com.live.darling.design.viewmodel.UserRelationEvent;
import com.live.darling.design.viewmodel.UserRelationViewModel;

import app.call.coroutine.GiftDialogEvent;
import app.live.gift.RoomInfoFragment;
import app.room.ui5.RoomFollowersFragment;
import gift.GiftPanelFragment;

/**
 * host is an Object chosen by type. 0 needs a RoomUserCardFragment, 1 a RoomInfoFragment, 2 a
 * call-scene app.call3.GiftPanelFragment, and any other value a GiftPanelFragment. A mismatch fails the cast.
 */
public final class FollowSettingsClickListener implements View.OnClickListener {
    public final Object host;
    public final int type;

    @Override
    public final void onClick(View view) {
        Object obj = this.host;
        switch (this.type) {
            case 0:
                RoomUserCardFragment this$0 = (RoomUserCardFragment) obj;
                // The current isFollowed picks the opposite action: a followed user gets UnFollow,
                // otherwise Follow, both tagged with the Room scene.
                UserRelationEvent follow = this$0.isFollowed ? new UserRelationEvent.UnFollow(this$0.viewedUserId, FollowScene.Room) : new UserRelationEvent.Follow(this$0.viewedUserId, FollowScene.Room);
                this$0.getUserRelationViewModel().dispatchEvent(follow);
                // With isFollowed false when read, the card-click report logs "follow" and the
                // follow report logs "follow" with the "profile_card" source; true gives
                // "unfollow" in both.
                androidx.compose.material3.o0_2.reportUserCardClick(String.valueOf(this$0.viewedUserId), this$0.isFollowed ? "unfollow" : "follow");
                androidx.compose.material3.o0_2.reportUserFollow(String.valueOf(this$0.viewedUserId), !this$0.isFollowed ? "follow" : "unfollow", "profile_card");
                return;
            case 1:
                RoomInfoFragment this$02 = (RoomInfoFragment) obj;
                Bundle bundle = new Bundle();
                // The followers sheet gets an empty Bundle as arguments and is shown in the room
                // info fragment's child manager under the tag "room_settings".
                RoomFollowersFragment roomFollowersFragment = new RoomFollowersFragment();
                roomFollowersFragment.setArguments(bundle);
                roomFollowersFragment.show(this$02.getChildFragmentManager(), "room_settings");
                return;
            case 2:
                app.call3.GiftPanelFragment this$03 = (app.call3.GiftPanelFragment) obj;
                this$03.getViewModel().dispatchEvent(new GiftDialogEvent.GiftShowDialog(this$03.getChildFragmentManager(), "video_call_gift_page"));
                return;
            default:
                GiftPanelFragment this$04 = (GiftPanelFragment) obj;
                // When the scene info says a break is needed, the click does nothing; otherwise
                // the panel dismisses with its animation.
                if (!this$04.getSceneInfo().getNeedBreak()) {
                    this$04.getSendViewModel().getClass();
                    this$04.dismissWithAnimation();
                    return;
                }
                return;
        }
    }

    public FollowSettingsClickListener(Object obj, int i) {
        this.type = i;
        this.host = obj;
    }
}
