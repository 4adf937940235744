/*
 * Click listener that, by type, invites the viewed user to a mic seat in the current room, resends
 * the stored room combo gift, or hangs up a call. Type 0 expects a RoomUserCardFragment, 1 a
 * ComboComponent, and any other value a CallFragment, each cast at click time.
 */
package app.room.ui4;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.dalrarel.feature.live.chat.viewmodel.RtcAudioViewModel;
import com.live.darling.data.model.revenue.GiftScene;
import com.live.darling.data.model.revenue.SendGiftReq;

import app.call.coroutine.HangUpEvent;
import app.call3.CallFragment;
import app.device.JsonUtils;
import app.gift2.Analytics;
import app.storage.GiftStore;
import app.live.gift.ComboComponent;
import app.live.room.InviteUpMicAction;
import app.room.RoomManager;
import app.room.RoomSession;
import app.room3.RoomDataProvider;
import app.viewmodel.ViewModelHost;

public final class RtcInviteClickListener implements View.OnClickListener {
    public final Fragment host;
    public final int type;

    @Override
    public final void onClick(View view) {
        int i = this.type;
        ViewModelHost viewModelHost = null;
        Fragment fragment = this.host;
        switch (i) {
            case 0:
                RoomUserCardFragment this$0 = (RoomUserCardFragment) fragment;
                int i2 = RoomUserCardFragment.ZERO;
                // The room id is used only when the current session is a ViewModelHost whose room
                // info view model has a non-null id; every other case sends 0. For example, a
                // session that is not a ViewModelHost yields InviteUpMicAction(viewedUserId, 0).
                RoomSession session = RoomManager.getInstance().getCurrentSession();
                if (session instanceof ViewModelHost) {
                    viewModelHost = (ViewModelHost) session;
                }
                long currentRoomId = 0;
                RoomDataProvider roomDataProvider = viewModelHost != null ? viewModelHost.getRoomInfoViewModel() : null;
                if (roomDataProvider != null) {
                    Long roomId = roomDataProvider.getRoomId();
                    if (roomId != null) {
                        currentRoomId = roomId.longValue();
                    }
                }
                this$0.getRtcAudioViewModel().dispatchEvent(new InviteUpMicAction(this$0.viewedUserId, currentRoomId));
                androidx.compose.material3.o0_2.reportUserCardClick(String.valueOf(this$0.viewedUserId), "invite");
                return;
            case 1:
                ComboComponent comboComponent = (ComboComponent) fragment;
                int value = GiftScene.GIFT_SCENE_ROOM.getValue();
                // The key is COMBO_GIFT_KEY with the room scene's int value appended, so each gift
                // scene reads its own stored request.
                String json = GiftStore.INSTANCE.getReader().getString2(GiftStore.COMBO_GIFT_KEY + value);
                boolean hasStoredRequest = false;
                // Nothing is sent when no JSON is stored or when kotlin.text.StringsKt.isBlank returns true for it.
                if (json != null && (!kotlin.text.StringsKt.isBlank(json))) {
                    hasStoredRequest = true;
                }
                if (hasStoredRequest) {
                    // The stored JSON is parsed into a SendGiftReq and sent with true as the
                    // second argument and null as the third; a parse failure is not caught here.
                    Analytics.Companion.sendGift((SendGiftReq) JsonUtils.fromJson(SendGiftReq.class, json), true, null);
                    return;
                }
                return;
            default:
                CallFragment this$02 = (CallFragment) fragment;
                int i4 = CallFragment.DEFAULT_VALUE;
                // Only a HangUpEvent is dispatched to the view model; the fragment is not closed
                // here.
                this$02.getViewModel().dispatchEvent(HangUpEvent.INSTANCE);
                return;
        }
    }

    public RtcInviteClickListener(Fragment fragment, int i) {
        this.type = i;
        this.host = fragment;
    }
}
