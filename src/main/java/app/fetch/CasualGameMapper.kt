package app.fetch

import com.dalrarel.biz.proto.GameInviteScene as ProtoGameInviteScene
import com.live.darling.data.model.game.GameInviteScene

/** The game-invite scene in its wire form (the reverse of NotifyFlows' invite mapping). */
object CasualGameMapper {
    fun toProtoScene(scene: GameInviteScene): ProtoGameInviteScene = when (scene) {
        GameInviteScene.NONE -> ProtoGameInviteScene.GAME_INVITE_SCENE_NONE
        GameInviteScene.SYS_GUIDE -> ProtoGameInviteScene.GAME_INVITE_SCENE_SYS_GUIDE
        GameInviteScene.ACTIVE_GUIDE -> ProtoGameInviteScene.GAME_INVITE_SCENE_ACTIVE_GUIDE
        GameInviteScene.SYS_INVITE -> ProtoGameInviteScene.GAME_INVITE_SCENE_SYS_INVITE
    }
}
