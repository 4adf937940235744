/*
 * Loads the room list: a LoadRoomList event launches a new RoomListLoader with that event and this
 * view model. The loader can reach the view model's public repository, page and rooms fields.
 * Other events are dropped.
 */
package com.dalrarel.live.app.ui.room.viewmodel;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.room.RoomInfo;

import app.data.remote.RoomApiService;

import ui.observable.ObservableList;

import app.base2.ViewEvent;
import app.base2.BaseViewModel;

import app.room.action.LoadRoomList;
import app.room.action.UiEvent;
import app.room.action.RoomListLoader;

import kotlin.coroutines.EmptyCoroutineContext;

public final class RoomListViewModel extends BaseViewModel {

  public final RoomApiService repository;

  public Page page = new Page();

  public final ObservableList<RoomInfo> rooms;

  public RoomListViewModel(RoomApiService repository) {
    super();
    this.repository = repository;
    this.rooms = new ObservableList<>(0);
  }

  @Override
  public final void handleEvent(ViewEvent event) {
    if (event instanceof LoadRoomList) {
      // The loader takes the event as a UiEvent, so a LoadRoomList must be one for this cast to
      // succeed.
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> new RoomListLoader((UiEvent) event, this).invoke((kotlin.coroutines.Continuation) continuation));
    }

  }
}
