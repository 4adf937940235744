/*
 * Handles room social events by launching a coroutine. A LikeUser event starts the room social
 * update with this view model and the liked user's uid.
 */
package com.dalrarel.feature.live.chat.viewmodel.game;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import app.fetch.ResponseRepository;

import event.RoomSocialUpdateCoroutineKt;

import kotlin.coroutines.EmptyCoroutineContext;

public final class RoomSocialViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {
    public final ResponseRepository repository;

    public RoomSocialViewModel(ResponseRepository responseRepository) {
        this.repository = responseRepository;
    }

    @Override
    public final void handleEvent(ViewEvent viewEvent) {
        // The cast throws ClassCastException for any event outside RoomSocialEvent. Other
        // RoomSocialEvent subtypes do nothing.
        RoomSocialEvent roomSocialEvent = (RoomSocialEvent) viewEvent;
        if (roomSocialEvent instanceof RoomSocialEvent.LikeUser) {
            launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> RoomSocialUpdateCoroutineKt.RoomSocialUpdateCoroutine(this, ((RoomSocialEvent.LikeUser) roomSocialEvent).uid, continuation));
        }
    }
}
