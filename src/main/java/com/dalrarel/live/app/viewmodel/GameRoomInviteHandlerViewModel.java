/*
 * Maps each game-invite event to a suspend job: Invite to gameInviteOperateJob, SceneChanged to
 * sendGameInviteJob, and Dismiss to gameRoomInviteLoadJob. Every job gets this view model and,
 * with it, the public StringQuery repository. Each matching event launches its own job through
 * launchWithContext, and unmatched events are ignored.
 */
package com.dalrarel.live.app.viewmodel;

import app.fetch.StringQuery;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import kotlin.coroutines.EmptyCoroutineContext;

import app.viewmodel.job.GameInviteOperateJobKt;
import app.viewmodel.job.GameRoomInviteLoadJobKt;
import app.viewmodel.job.SendGameInviteJobKt;

public final class GameRoomInviteHandlerViewModel extends BaseViewModel<app.base2.ViewEvent, app.base2.BaseViewState> {

  public final StringQuery repository;

  public GameRoomInviteHandlerViewModel(StringQuery repository) {
    super();
    this.repository = repository;
  }

  @Override
  public final void handleEvent(ViewEvent event) {
    if (event instanceof GameInviteEvent.Invite) {
      // The Invite's fields are read inside the lambda, but they are final, so the job gets the
      // operation, room id and scene the event was built with.
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> GameInviteOperateJobKt.gameInviteOperateJob(this, ((GameInviteEvent.Invite)event).operate, ((GameInviteEvent.Invite)event).roomId, ((GameInviteEvent.Invite)event).scene, continuation));
    } else if (event instanceof GameInviteEvent.SceneChanged) {
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> SendGameInviteJobKt.sendGameInviteJob(this, ((GameInviteEvent.SceneChanged)event).scene, continuation));
    } else if (event instanceof GameInviteEvent.Dismiss) {
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> GameRoomInviteLoadJobKt.gameRoomInviteLoadJob(this, continuation));
    }

  }
}
