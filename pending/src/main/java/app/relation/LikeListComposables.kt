/*
 * Holds a composable that ignores its argument and draws a padded tab row given two colors.
 */
package app.relation

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.tabs2.TabRows

object LikeListComposables {
    val content: @Composable (i0.i_2) -> Unit = { _ ->
        TabRows.instance.TabRowWithPadding(30, 4, b2.c_2.J(arrayOf(Color(0xFF31E4DC), Color(0xFF29FF7B))))
    }
}
