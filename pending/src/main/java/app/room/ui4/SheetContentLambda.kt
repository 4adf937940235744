package app.room.ui4

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

/**
 * Compose lambda that renders the owner's content for the given state.
 *
 * Calls PlayerViewModel.RenderVolumeSlider(owner, sizeState, composer, $changed shr 12 and 0xe or 0x40)
 */
class SheetContentLambda(
    private val owner: PlayerViewModel,
    private val sizeState: State<Int>,
    private val changed: Int
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, flags: Int) {
        // If no parameter changed (masked flags equal 2) and the composer allows skipping, the
        // previous output is reused instead of rendering again.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // For example, changed = 0x6000 gives 0x6000 shr 12 = 6, then 6 and 0xe = 6, then 6 or
            // 0x40 = 0x46.
            val flags2 = (changed shr 12) and 0xe or 0x40
            PlayerViewModel.RenderVolumeSlider(owner, sizeState, composer, flags2)
        }
    }
}
