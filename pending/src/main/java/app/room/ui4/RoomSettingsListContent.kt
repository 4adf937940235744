/*
 * Renders the ExitSheetFragment's list from the current seat users state, passing a ListHolder
 * built on the same fragment.
 */
package app.room.ui4

import androidx.compose.runtime.Composer

class RoomSettingsListContent(
    private val stateHolder: ExitSheetFragment
) : Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int): Unit {
        if (p2 and 11 != 2 || !p1.skipping) {
            // While the fragment's viewModel value is null, nothing is emitted.
            stateHolder.viewModel.value?.let {
                stateHolder.ListContent(
                    it.seatUsersState.value,
                    ListHolder(stateHolder),
                    p1,
                    520,
                    0
                )
            }
        } else {
            p1.skipToGroupEnd()
        }
    }
}
