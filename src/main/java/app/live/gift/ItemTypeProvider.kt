/*
 * Maps a seat list position to a view type number chosen by the room's current layout code; a
 * layout that is not matched, or a missing provider or code, yields 0.
 */
package app.live.gift

import com.live.darling.data.model.room.LayoutMode
import com.live.darling.data.model.room.getLayoutModeByCode
import app.room3.SeatListDataProvider

class ItemTypeProvider(
    private val component: RoomMicComponent
) : (Int) -> Int {
    override fun invoke(position: Int): Int {
        val seatDataProvider = component.seatConfigLazy.value as SeatListDataProvider?
        val layoutMode = seatDataProvider?.layoutCodeState?.value
        // For example, under PARTNER_10 positions 0 and 1 give 1 and position 2 gives 0, CP gives
        // 1 everywhere, and the four game layouts give 2 everywhere.
        return when (layoutMode?.let { getLayoutModeByCode(it) }) {
            LayoutMode.PARTNER_9 -> {
                if (position == 0) 1 else 0
            }
            LayoutMode.PARTNER_10 -> {
                if (position == 0 || position == 1) 1 else 0
            }
            LayoutMode.CP -> 1
            LayoutMode.GAME_UNO,
            LayoutMode.GAME_LUDO,
            LayoutMode.GAME_DOMINO,
            LayoutMode.GAME_CARROM -> 2
            else -> 0
        }
    }
}
