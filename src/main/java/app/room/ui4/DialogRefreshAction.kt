package app.room.ui4

/** Calls [RoomOnlineListFragment.dismiss] on the captured fragment. */
class DialogRefreshAction(val owner: RoomOnlineListFragment) : () -> Unit {
    override fun invoke() {
        // Keeps the fragment reachable for as long as this action is held.
        owner.dismiss()
    }
}
