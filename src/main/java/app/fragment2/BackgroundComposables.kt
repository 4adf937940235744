/*
 * Supplies one shared composable lambda, a full-width column centered horizontally that shows the
 * message text followed by an 84-sized spacer, which BackgroundFragment sets as a ComposeView's
 * content.
 */
package app.fragment2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.blur.heightSpacer
import app.ui.components.MessageText

object BackgroundComposables {
    val backgroundContent = @Composable {
        Column(
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.fillMaxWidth()
        ) {
            MessageText()
            heightSpacer(84)
        }
    }
}
