/*
 * View model that routes gift-dialog actions to its two injected services. A stop action stops the
 * fake call through FakeCallApi, using the action's call id. A close action clears the
 * RoomApiService cache.
 */
package com.dalrarel.live.call.viewmodel;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;
import app.call.coroutine.CloseGiftDialogAction;
import app.call.coroutine.GiftDialogAction;
import app.call.coroutine.StopFakeCallAction;
import app.call2.FakeCallApi;
import app.data.remote.RoomApiService;

public final class UserGuideViewModel extends BaseViewModel {
    public final FakeCallApi fakeCallApi;
    public final RoomApiService roomApiService;
    public UserGuideViewModel (final FakeCallApi fakeCallApi, final RoomApiService roomApiService) {
        super();
        this.fakeCallApi = fakeCallApi;
        this.roomApiService = roomApiService;
    }

    @Override
    public final void handleEvent(ViewEvent event) {
        // Every event must be a GiftDialogAction or this cast throws. Actions of any other kind
        // pass both checks and do nothing.
        GiftDialogAction action = (GiftDialogAction) event;
        if (action instanceof StopFakeCallAction) {
            StopFakeCallAction stopAction = (StopFakeCallAction) action;
            this.fakeCallApi.stopFakeCall(stopAction.callId);
        } else if (action instanceof CloseGiftDialogAction) {
            roomApiService.clearCache();
        }
    }
}
