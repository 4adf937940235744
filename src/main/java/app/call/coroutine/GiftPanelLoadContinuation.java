/*
 * Resumption point for CallGiftPanelViewModel.sendGift as a suspend call. It keeps the view model
 * and the latest result, and when resumed it calls sendGift again with itself as the continuation.
 */
package app.call.coroutine;

import com.dalrarel.live.call.viewmodel.CallGiftPanelViewModel;
import com.live.darling.data.model.revenue.GiftInfo;
import com.live.darling.data.model.user.BizUserInfo;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GiftPanelLoadContinuation extends ContinuationImpl {
    public GiftInfo L$0;
    public BizUserInfo L$1;
    public int I$0;
    public Object result;
    public int label;
    public final CallGiftPanelViewModel this$0;

    public GiftPanelLoadContinuation(CallGiftPanelViewModel callGiftPanelViewModel, Continuation<? super GiftPanelLoadContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = callGiftPanelViewModel;
    }

    /**
     * Saves the result and sets the sign bit of label, which marks the call as a resumption. It
     * then re-enters sendGift with this continuation.
     */
    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.sendGift(null, 0, this);
    }
}
