package app.login.ui

import androidx.compose.foundation.text.selection.n1_2

/**
 * Constraints for the edit icon, placed relative to the captured reference.
 */
class TrailingPaddingBlock(
    private val style: c3.k_2
) : (c3.j_2) -> Unit {
    override fun invoke(block: c3.j_2) {
        // This margin is negative, -10, while the next anchor uses 4.
        n1_2.r(block.i, style.g, -10f, 4)
        z1.c_2.t(block.g, style.e, 4f, 4)
    }
}
