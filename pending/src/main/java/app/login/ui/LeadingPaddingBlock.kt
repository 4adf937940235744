package app.login.ui

import androidx.compose.foundation.text.selection.n1_2

/**
 * Constraints for the hint row, placed relative to the captured reference.
 */
class LeadingPaddingBlock(
    private val style: c3.k_2
) : (c3.j_2) -> Unit {
    override fun invoke(block: c3.j_2) {
        // Only the first anchor gets a margin, 8; the others use 0.
        n1_2.r(block.f, style.g, 8f, 4)
        z1.c_2.t(block.d, style.b, 0.0f, 6)
        z1.c_2.t(block.g, style.e, 0.0f, 6)
    }
}
