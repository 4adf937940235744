/*
 * Events handled by GameRoomInviteHandlerViewModel. Invite carries the operation, room id and
 * scene for gameInviteOperateJob, SceneChanged carries only a scene for sendGameInviteJob, and
 * Dismiss has no data and runs gameRoomInviteLoadJob.
 */
package com.dalrarel.live.app.viewmodel;

import com.live.darling.data.model.game.GameInviteOperate;
import com.live.darling.data.model.game.GameInviteScene;

import app.base2.ViewEvent;

public abstract class GameInviteEvent extends ViewEvent {

   public static final class SceneChanged extends GameInviteEvent {
      public final GameInviteScene scene;

      public SceneChanged(GameInviteScene scene) {
         this.scene = scene;
      }
   }

   public static final class Dismiss extends GameInviteEvent {
      /**
       * A shared instance, since Dismiss holds no data; the handler checks it with instanceof, so
       * any other Dismiss instance would match as well.
       */
      public static final com.dalrarel.live.app.viewmodel.GameInviteEvent.Dismiss INSTANCE = new com.dalrarel.live.app.viewmodel.GameInviteEvent.Dismiss();
   }

   public static final class Invite extends GameInviteEvent {
      public final GameInviteOperate operate;
      public final long roomId;
      public final GameInviteScene scene;

      public Invite(GameInviteOperate operate, long roomId, GameInviteScene scene) {
         this.operate = operate;
         this.roomId = roomId;
         this.scene = scene;
      }
   }
}
