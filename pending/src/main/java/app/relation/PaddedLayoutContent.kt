/*
 * ConstrainScope block for a Compose ConstraintLayout. It hands the scope and its parent to a
 * scope helper, then makes two helper calls, the first with a value read from the stored reference
 * and the second with a value from the parent.
 */
package app.relation

import androidx.constraintlayout.compose.ConstrainScope as j_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as k_2

class PaddedLayoutContent(
    private val style: k_2
) : Function1<j_2, Unit> {

    override fun invoke(lazyColumn: j_2) {
        val parent = lazyColumn.c
        j_2.b(lazyColumn, parent)
        val paddingBottom = style.e
        z1.c_2.t(
            lazyColumn.d,
            paddingBottom,
            0f,
            6
        )
        z1.c_2.t(
            lazyColumn.g,
            parent.e,
            15,
            4
        )
    }
}
