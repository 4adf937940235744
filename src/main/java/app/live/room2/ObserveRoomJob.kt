/*
 * For each invitation event, launches a separate coroutine in the lifecycle's scope. That
 * coroutine passes a ConfirmInviteDialogShower built from the event to waitForFragmentActivity.
 * The launched jobs are not kept.
 */
package app.live.room2

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import app.events2.SeatInvitationEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

internal suspend fun observeRoom(
    checkSafeMode: Flow<SeatInvitationEvent>,
    enableBeautySync: RoomDataLoader,
    decoratedFromCurrent2Previous: Lifecycle
) {
    checkSafeMode.collect {
        decoratedFromCurrent2Previous.coroutineScope.launch(
            block = { waitForFragmentActivity(ConfirmInviteDialogShower(it)) }
        )
    }
}
