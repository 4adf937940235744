/*
 * Turns follow-list events into coroutine jobs: a FollowRefresh runs loadFollowRooms and a
 * FollowLoadMore runs loadRoomInfo, each through the base class's launchWithContext with an empty
 * coroutine context. Both loaders receive the view model itself, so they can reach its public
 * repository, api, page and rooms fields. Any other event type is ignored.
 */
package com.dalrarel.live.app.ui.me.viewmodel;

import com.live.darling.data.model.Page;
import com.live.darling.data.model.room.RoomInfo;

import app.room.follow.FollowEvent;
import app.room.follow.FollowLoadMore;
import app.room.follow.FollowRefresh;
import app.room.follow.FollowRoomLoadContinuationKt;
import app.room.follow.RoomInfoLoadContinuationKt;

import kotlin.coroutines.EmptyCoroutineContext;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import app.room2.RoomQueryApi;
import app.room2.RoomSearchApi;

import ui.observable.ObservableList;

public final class FollowRoomViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

   public final RoomSearchApi repository;

   public final RoomQueryApi api;

   /**
    * Public and not final, so code outside this class can put a different Page object in its
    * place.
    */
   public Page page = new Page();

   public final ObservableList<RoomInfo> rooms;

   public FollowRoomViewModel(RoomSearchApi repository, RoomQueryApi api) {
      this.repository = repository;
      this.api = api;
      this.rooms = new ObservableList<>(0);
   }

   @Override
   public final void handleEvent(ViewEvent event) {
      if (event instanceof FollowRefresh) {
         this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> FollowRoomLoadContinuationKt.loadFollowRooms((FollowEvent) event, this, continuation));
      } else if (event instanceof FollowLoadMore) {
         this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> RoomInfoLoadContinuationKt.loadRoomInfo((FollowLoadMore) event, this, continuation));
      }

   }
}
