/*
 * On click, dispatches a SeatPermEvent carrying SEAT_PERM_ALL to the settings fragment's current
 * view model.
 */
package app.room.ui4

import app.live.room.SeatPermEvent
import com.live.darling.data.model.room.SeatPerm

class SeatPermAllClick(
    private val owner: SettingsSheetFragment
) : () -> Unit {
    override fun invoke(): Unit {
        owner.viewModel.value
            .dispatchEvent(SeatPermEvent(SeatPerm.SEAT_PERM_ALL))
    }
}
