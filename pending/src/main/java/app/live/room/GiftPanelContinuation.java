/*
 * Continuation object for GiftPanelViewModel.openGiftPanel. Its public fields hold the values kept
 * across a suspension, label holds the resume state, result holds the value delivered on resume,
 * and model is the view model the call runs on.
 */
package app.live.room;

import androidx.fragment.app.FragmentManager;

import com.dalrarel.feature.live.chat.viewmodel.GiftPanelViewModel;

public final class GiftPanelContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public FragmentManager fragmentManager;
    public GiftPanelViewModel panel;
    public long userId;
    public int label;
    public Object result;
    public final GiftPanelViewModel model;

    public GiftPanelContinuation(GiftPanelViewModel model, kotlin.coroutines.Continuation<? super GiftPanelContinuation> completion) {
        super((kotlin.coroutines.Continuation) completion);
        this.model = model;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the lower bits of label. It then calls openGiftPanel again
        // with this same object, passing null for its second argument.
        this.label |= Integer.MIN_VALUE;
        return GiftPanelViewModel.openGiftPanel(model, null, this);
    }
}
