/*
 * Block for Compose ConstraintLayout's ConstrainScope: it reads the scope's parent and one value
 * of the stored ConstrainedLayoutReference, then applies them through scope helpers.
 */
package app.relation

import androidx.constraintlayout.compose.ConstrainScope as j_2
import androidx.constraintlayout.compose.ConstrainedLayoutReference as k_2

class ColumnLayoutContent(
    private val style: k_2
) : Function1<j_2, Unit> {

    override fun invoke(lazyColumn: j_2) {
        val parent = lazyColumn.c
        j_2.b(lazyColumn, parent)
        lazyColumn.d(c3.z_2(c3.w_2.INSTANCE))
        val height = style.b
        j_2.c(lazyColumn, parent.b, height, 0f, 60)
    }
}
