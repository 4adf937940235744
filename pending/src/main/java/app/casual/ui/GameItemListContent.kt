/*
 * Grid item content that renders the header for the room of the game at the given index. Before
 * deciding whether to skip, it merges into the flags whether the scope and the index changed.
 */
package app.casual.ui

import lorvotra.GameHallGame
import grid.GridItemScope
import app.compose.util.Composer

class GameItemListContent(
    val items: List<GameHallGame>
) : Function4<GridItemScope, Int, Composer, Int, Unit> {
    override fun invoke(scope: GridItemScope, index: Int, composer: Composer, changed: Int) {
        val dirty = if ((changed and 6) == 0) {
            (if (composer.changed(scope)) 4 else 2) or changed
        } else {
            changed
        }
        val flags = if ((changed and 0x30) == 0) {
            dirty or (if (composer.changed(index)) 32 else 16)
        } else {
            dirty
        }
        // Example: with changed 0 and neither scope nor index changed, dirty is 2 and flags is 18,
        // and 18 and 0x93 gives 18, not 146, so the header renders. An index outside items throws.
        if ((flags and 0x93) == 146 && composer.isSkipping()) {
            composer.skipToGroupEnd()
        } else {
            CasualGameComposables.RenderGameHeader(
                items[index].room, composer, 8
            )
        }
    }
}
