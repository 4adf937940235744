/*
 * Supplies the default style: a dark grey container colour stored as packed Color bits.
 */
package app.blur

import androidx.compose.ui.graphics.Color

object SettingsProvider : () -> SwipeRefreshStyle {
    override fun invoke() = SwipeRefreshStyle(Color.DarkGray.value.toLong())
}
