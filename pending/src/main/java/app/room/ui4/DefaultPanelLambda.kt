package app.room.ui4

import androidx.compose.runtime.Composer

/** Renders [TipFragment.TipContent] for the owner unless the composer can skip. */
class DefaultPanelLambda(val owner: TipFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Passes the fixed value 8 instead of the incoming changed flags.
        if ((changed and 0xB) != 2 || !composer.skipping) TipFragment.TipContent(
            owner, composer, 8
        ) else composer.skipToGroupEnd()
    }
}
