/*
 * Compose body for the online-user list. Unless skipped, it calls OnlineListContent with the
 * fragment and with the view model's current user list, paging controller and position state, all
 * read at invoke time.
 */
package app.room.ui4

import androidx.compose.runtime.Composer

class PlayerStatusLambda(private val owner: RoomOnlineListFragment) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 11) != 2 || !composer.skipping) {
            OnlineListContent(
                owner,
                owner.viewModel.onlineUsers.currentList(),
                owner.viewModel.pagingController,
                owner.viewModel.position,
                composer,
                4168
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
