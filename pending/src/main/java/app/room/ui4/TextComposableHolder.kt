/*
 * Supplies a RowScope content lambda that renders R.string.g3 in colour R.color.tg. The nested
 * object's invoke draws it and the property forwards to that invoke.
 */
package app.room.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.live.darling.R
import ext.dpToPxComposable

object TextComposableHolder {
    val composable: @Composable (androidx.compose.foundation.layout.RowScope) -> Unit = { TextComposableLambda(it) }
    object TextComposableLambda {
        @Composable
        operator fun invoke(scope: androidx.compose.foundation.layout.RowScope) {
            val title = androidx.compose.ui.res.stringResource(R.string.g3)
            // This is the same size input as the dialog holder. Only the string resource and the
            // weight differ from it.
            val size = 16.dpToPxComposable()
            val color = androidx.compose.ui.res.colorResource(R.color.tg)
            // Uses weight androidx.compose.ui.text.font.FontWeight.W600 where the subtitle and dialog holders use androidx.compose.ui.text.font.FontWeight.W500.
            val style = androidx.compose.ui.text.font.FontWeight.W600
            Text(
                text = title,
                color = color,
                fontSize = size,
                fontWeight = style
            )
        }
    }
}
