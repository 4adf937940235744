package app.relation

import androidx.compose.runtime.Composer

class UserScreenContent(private val screen: LikeListFragment) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, flags: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Runs whenever flags and 0xb differs from 2, or composer.j() returns false.
            screen.HeaderBar(composer, flags = 8)
        }
    }
}
