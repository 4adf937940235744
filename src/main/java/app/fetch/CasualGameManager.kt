/*
 * Contract for casual game support: setup with the Application, entering a game room and a
 * per-type availability check.
 */
package app.fetch

import android.app.Application
import com.live.darling.data.model.game.CasualGameType
import com.live.darling.data.model.localmodel.live.GameRoomEnterInfo
import app.locator.ServiceLocator

interface CasualGameManager {
    fun init(application: Application)

    fun enterRoom(casualGameType: CasualGameType, gameRoomEnterInfo: GameRoomEnterInfo)

    fun isAvailable(casualGameType: CasualGameType): Boolean

    companion object {

        /**
         * Resolved on first access; a missing registration throws IllegalStateException, and the
         * lookup is retried on the next access.
         */
        val implLazy = lazy {
            ServiceLocator.get(CasualGameManager::class.java) ?: error("Need impl ${CasualGameManager::class.java} interface")
        }
    }
}
