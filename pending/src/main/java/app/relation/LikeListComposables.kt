package app.relation

import androidx.compose.runtime.Composable
import p1.v_2
import app.tabs2.TabRows

object LikeListComposables {
    /**
     * Ignores its argument and always renders the same padded tab row.
     */
    val content: @Composable (i0.i_2) -> Unit = { _ ->
        TabRows.instance.TabRowWithPadding(30, 4, b2.c_2.J(arrayOf(v_2(-58013686635167744L), v_2(-60236216246730752L))))
    }
}
