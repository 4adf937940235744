/*
 * For each score list, launches UserScoreUpdater in the seat list provider's viewModelScope with
 * the list's scores and timestamp. Nothing happens when the current session is not a ViewModelHost
 * or has no seat list provider.
 */
package app.live.room2

import androidx.lifecycle.viewModelScope
import com.live.darling.data.model.room.UserScoreList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import app.room.RoomManager
import app.viewmodel.ViewModelHost
import app.room3.UserScoreUpdater

internal suspend fun userScoreUploadJob(
    checkSafeMode: Flow<UserScoreList>
) {
    checkSafeMode.collect {
        (RoomManager.instance.currentSession as? ViewModelHost)?.seatListProvider?.also { session ->
            val userScoreInfos = it.userScoreInfos
            val timestamp = it.timestamp
            // The collector does not wait for this launched update to finish before taking the
            // next emission.
            session.viewModelScope.launch(block = {
                UserScoreUpdater(timestamp, session, userScoreInfos, null).invokeSuspend(Unit)
            })
        }
    }
}
