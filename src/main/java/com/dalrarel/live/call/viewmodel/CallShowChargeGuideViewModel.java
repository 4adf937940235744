/*
 * View model that reads, at construction, a delay from the call timeout config and the current
 * call info from the CallDataCenter singleton. On a refresh event it launches a coroutine that
 * fetches the charge guide.
 */
package com.dalrarel.live.call.viewmodel;


import app.base2.BaseViewModel;
import app.base2.ViewEvent;
import app.call.CallDataCenter;
import app.call.VideoCallViewModel;
import app.call.coroutine.ChargeGuideFetchCoroutineKt;
import app.call.coroutine.RecommendAction;
import app.call.coroutine.RefreshRecommendAction;
import app.chat.UserInfoRepository;
import app.config.call.CallTimeoutConfig;

import kotlin.coroutines.EmptyCoroutineContext;

public final class CallShowChargeGuideViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {
    public final UserInfoRepository callRepository;
    public final int guideType;
    public final VideoCallViewModel guideConfig;

    public CallShowChargeGuideViewModel (final UserInfoRepository callRepository) {
        this.callRepository = callRepository;
        // The new-user charge-show delay, in seconds, is read once here, so later config changes
        // are not seen by this instance.
        this.guideType = CallTimeoutConfig.INSTANCE.getNewUserShowChargeDelayTimeInSec();
        androidx.lifecycle.ViewModelStore store = CallDataCenter.Companion.getViewModelStore();
        CallDataCenter dataCenter = CallDataCenter.Companion.getInstance();
        // This is null when no CallDataCenter instance exists, so readers of guideConfig must
        // allow for null.
        this.guideConfig = dataCenter != null ? dataCenter.getCallInfo() : null;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // The cast runs before the instanceof test, so an event that is not a RecommendAction
        // throws ClassCastException. A null event passes the cast and is ignored.
        if ((RecommendAction) event instanceof RefreshRecommendAction) {
            // fetchChargeGuide receives this view model and the coroutine's continuation. The
            // scope is not passed on.
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> ChargeGuideFetchCoroutineKt.fetchChargeGuide(this, continuation));
        }
    }
}
