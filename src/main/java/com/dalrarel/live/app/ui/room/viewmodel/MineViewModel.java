/*
 * Responds only to SimpleEvent.Default by launching a MyRoomInfoLoader that is given this view
 * model and, through it, the public repository. Every other event is ignored.
 */
package com.dalrarel.live.app.ui.room.viewmodel;

import app.data.remote.RoomApiService;

import app.base2.ViewEvent;
import app.base2.BaseViewModel;

import app.room.action.SimpleEvent;
import app.room.action.MyRoomInfoLoader;

import kotlin.coroutines.EmptyCoroutineContext;

public final class MineViewModel extends BaseViewModel {

  public final RoomApiService repository;

  public MineViewModel(RoomApiService repository) {
    super();
    this.repository = repository;
  }

  @Override
  public final void handleEvent(ViewEvent event) {
    if (event instanceof SimpleEvent.Default) {
      // Each Default event calls launchWithContext again with a newly built loader.
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new MyRoomInfoLoader(this).invoke((kotlin.coroutines.Continuation) continuation));
    }

  }
}
