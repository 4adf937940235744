package com.dalrarel.live.app.viewmodel;

import app.fetch.StringQuery;

import app.base2.BaseViewModel;
import app.base2.ViewEvent;

import kotlin.coroutines.EmptyCoroutineContext;

import app.viewmodel.job.GameInviteOperateJob;
import app.viewmodel.job.GameRoomInviteLoadJob;
import app.viewmodel.job.SendGameInviteJob;

public final class GameRoomInviteHandlerViewModel extends BaseViewModel {

  public final StringQuery repository;

  public GameRoomInviteHandlerViewModel(StringQuery repository) {
    super();
    this.repository = repository;
  }

  /**
   * Each event type maps to exactly one job launched on the main dispatcher. Invite fields are
   * passed unchanged, and unknown events are ignored.
   */
  @Override
  public final void handleEvent(ViewEvent event) {
    if (event instanceof GameInviteEvent.Invite) {
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, new GameInviteOperateJob(this, ((GameInviteEvent.Invite)event).operate, ((GameInviteEvent.Invite)event).roomId, ((GameInviteEvent.Invite)event).scene, null));
    } else if (event instanceof GameInviteEvent.SceneChanged) {
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, new SendGameInviteJob(this, ((GameInviteEvent.SceneChanged)event).scene, null));
    } else if (event instanceof GameInviteEvent.Dismiss) {
      this.launchWithContext(EmptyCoroutineContext.INSTANCE, new GameRoomInviteLoadJob(this, null));
    }

  }
}
