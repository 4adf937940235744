/*
 * Builds the composable back button: a white image from R.drawable.k9 at size 24, whose click runs
 * BackClickAction for the given dialog.
 */
package app.home

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.live.darling.R
import androidx.compose.ui.graphics.Color
import app.ui.components.ContentLayouts

fun BackIconButton(page: UserProfileDialog): @Composable () -> Unit = {
    ContentLayouts.Image(
        painterResource(R.drawable.k9),
        24f,
        Color.White,
        BackClickAction(page)
    )
}
