/*
 * Parcelable entry data for a casual game room, adding the game type and whether joining as a
 * viewer is allowed.
 */
package com.live.darling.data.model.localmodel.live

import com.live.darling.data.model.game.CasualGameType
import kotlinx.parcelize.Parcelize

@Parcelize
data class GameRoomEnterInfo(
    val gameType: CasualGameType,
    val canBeViewer: Boolean,
    override val roomId: Long,
    override var enterSource: String,
    override var inviteToken: String,
) : BaseEnterInfo(roomId, enterSource, inviteToken) {
    /**
     * Validity rests on the game type's code, not roomId, so a zero roomId still passes when
     * gameCode is non-empty.
     */
    override val isDataValid: Boolean
        get() = gameType.gameCode.isNotEmpty()
}
