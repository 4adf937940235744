package app.lorvotra.loader

import com.dalrarel.live.app.ui.game.hall.LorvoTraViewModel
import kotlinx.coroutines.Deferred

suspend fun LorvoTraViewModel.emitHallEvents(first: Deferred<*>, second: Deferred<*>) {
    // Refresh completes only after both calls have finished
    first.await()
    second.await()
    // If either await throws, RefreshCompleted is never emitted.
    emitState(FriendListEvent.RefreshCompleted())
}
