/*
 * Runs a MineSubLoader for each RoomInfoEvent.GetRoomInfos event. A new loader is built for every
 * event from the event and this view model, which exposes the repository, search api, page and
 * rooms list as public fields. Other events do nothing.
 */
package com.dalrarel.live.app.ui.room.viewmodel;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.room.RoomInfo;

import ui.observable.ObservableList;

import app.room2.RoomApi;
import app.room2.RoomSearchApi;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import app.room.action.MineSubLoader;
import app.room.action.RoomInfoEvent;

import kotlin.coroutines.EmptyCoroutineContext;

public final class MineSubViewModel extends BaseViewModel {

  public final RoomApi repository;

  public final RoomSearchApi api;

  public final ObservableList<RoomInfo> rooms;

  public Page page = new Page();

  public MineSubViewModel(RoomApi repository, RoomSearchApi api) {
    super();
    this.repository = repository;
    this.api = api;
    this.rooms = new ObservableList<>(0);
  }

  @Override
  public final void handleEvent(ViewEvent type) {
    if (type instanceof RoomInfoEvent.GetRoomInfos) {
      // The event is passed on as the wider RoomInfoEvent type, and the loader's invoke gets the
      // coroutine's continuation directly.
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new MineSubLoader((RoomInfoEvent) type, this).invoke((kotlin.coroutines.Continuation) continuation));
    }
  }
}
