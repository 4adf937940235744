package app.room.ui4

import androidx.compose.runtime.Composer

/** Content lambda capturing the [ExitSheetFragment] owner; wraps [OnlineListContentLambda] in a composable lambda. */
class ContentLambda(val owner: ExitSheetFragment) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when the changed flags report nothing new and the composer allows skipping;
        // otherwise the content is emitted.
        if ((changed and 0xB) != 2 || !composer.skipping) {
            androidx.compose.material3.MaterialTheme(
                null, null, null,
                f1.b_2.b(composer, -1470644748, OnlineListContentLambda(owner)),
                composer, 3072, 7
            )
        } else composer.skipToGroupEnd()
    }
}
