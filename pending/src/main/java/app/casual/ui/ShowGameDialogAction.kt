package app.casual.ui

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import lorvotra.LorvoTraBanner

class ShowGameDialogAction(
    val game: LorvoTraBanner
) : Function0<Unit> {
    /**
     * Both calls receive the same banner entry. The second tags it with the "fun" source.
     */
    override fun invoke() {
        v1_2.m2(v1_2.c, game.banner.entry)
        o0_2.W2(game.banner.entry, "fun", null)
    }
}
