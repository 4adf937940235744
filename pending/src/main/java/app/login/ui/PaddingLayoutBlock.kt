package app.login.ui

import androidx.compose.foundation.text.selection.n1_2

/**
 * Constraints for the avatar, linked to the anchors of the scope's reference.
 */
object PaddingLayoutBlock : (c3.j_2) -> Unit {
    override fun invoke(block: c3.j_2) {
        val items = block.f
        val style = block.c
        // All margins are 0, so the avatar sits directly on the linked anchors.
        n1_2.r(items, style.d, 0.0f, 6)
        z1.c_2.t(block.d, style.b, 0.0f, 6)
        z1.c_2.t(block.g, style.e, 0.0f, 6)
    }
}
