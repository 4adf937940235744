package app.room.ui4

/** Calls [RoomUserCardFragment.dismiss] on the captured fragment. */
class RefreshAction2(val owner: RoomUserCardFragment) : () -> Unit {
    override fun invoke() {
        // Keeps the fragment reachable for as long as this action is held.
        owner.dismiss()
    }
}
