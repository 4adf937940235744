package app.room.ui4

/** Calls [RoomModeFragment.dismiss] on the captured fragment. */
class ScreenRefreshAction(val owner: RoomModeFragment) : () -> Unit {
    /**
     * Keeps the fragment reachable for as long as this action is held.
     */
    override fun invoke() {
        owner.dismiss()
    }
}
