/*
 * Continuation object for GiftPanelViewModel.openGiftPanelForUser. The user info, fragment manager
 * and panel fields hold the values kept across a suspension, label holds the resume state and
 * result holds the value it is resumed with.
 */
package app.live.room;

import androidx.fragment.app.FragmentManager;

import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel;
import com.live.darling.data.model.room.RoomUserInfo;

public final class GiftUserContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public RoomUserInfo userInfo;
    public FragmentManager fragmentManager;
    public GiftPanelViewModel panel;
    public int label;
    public Object result;
    public final GiftPanelViewModel model;

    public GiftUserContinuation(GiftPanelViewModel model, kotlin.coroutines.Continuation<? super GiftUserContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits. It then calls openGiftPanelForUser
        // again with this same object and nulls for its two middle arguments.
        this.label |= Integer.MIN_VALUE;
        return GiftPanelViewModel.openGiftPanelForUser(model, null, null, this);
    }
}
