/*
 * Collects room punishment events for as long as run() stays suspended. An account-ban event first
 * calls logout with false. Every event then launches a main-dispatcher coroutine on the app scope
 * that hands a BanDialogOpener to DelayedActivityAction.
 */
package app.startup

import app.di.ServiceLocator
import com.live.darling.data.model.room.BanOptType
import com.live.darling.libs.event.model.RoomPunishEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RoomPunishWatcher(
    private val punishFlow: Flow<RoomPunishEvent>
) {
    suspend fun run() {
        punishFlow.collect(RoomPunishCollector)
    }

    object RoomPunishCollector : FlowCollector<RoomPunishEvent> {
        override suspend fun emit(value: RoomPunishEvent) {
            // Other ban types skip logout but still get the dialog.
            when (value.banType) {
                BanOptType.ACCOUNT_BAN_OPT_BAN_USER -> {
                    ServiceLocator.preferredConfig
                        .logout("Ban account by Room checker", false)
                }
                else -> {}
            }
            AppInitializer.appScope.launch(Dispatchers.Main) { DelayedActivityAction(BanDialogOpener(value)) }
        }
    }
}
