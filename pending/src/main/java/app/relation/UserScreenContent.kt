package app.relation

import app.compose.util.j_2

class UserScreenContent(private val screen: LikeListFragment) : (j_2, Int) -> Unit {
    override fun invoke(composer: j_2, flags: Int) {
        // Skip when nothing changed and the composer allows skipping.
        if ((flags and 0xb) == 2 && composer.j()) {
            composer.D()
        } else {
            // Runs whenever flags and 0xb differs from 2, or composer.j() returns false.
            screen.HeaderBar(composer, flags = 8)
        }
    }
}
