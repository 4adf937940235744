/*
 * Supplies a RowScope content lambda that renders R.string.oj in colour R.color.tg at weight W500.
 * Its size comes from 18 passed through dpToPxComposable. It matches the dialog holder except for
 * that size, which is 16 there.
 */
package app.room.ui4

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.live.darling.R
import ext.dpToPxComposable

object SubtitleComposableHolder {
    val composable: @Composable (androidx.compose.foundation.layout.RowScope) -> Unit = { SubtitleComposableLambda(it) }
    object SubtitleComposableLambda {
        @Composable
        operator fun invoke(scope: androidx.compose.foundation.layout.RowScope) {
            val title = androidx.compose.ui.res.stringResource(R.string.oj)
            val size = 18.dpToPxComposable()
            val color = androidx.compose.ui.res.colorResource(R.color.tg)
            val style = androidx.compose.ui.text.font.FontWeight.W500
            Text(
                text = title,
                color = color,
                fontSize = size,
                fontWeight = style
            )
        }
    }
}
