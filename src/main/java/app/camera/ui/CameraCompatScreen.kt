/*
 * Draws a centred column holding a message, a 50-unit gap and a 200 by 44 dp box labelled with a
 * second string. Tapping the box ends the call session through CallSessionEnder. Both texts share
 * the same colour resource, and their font sizes pass through CommonHelper.dpToPxComposable.
 */
package app.camera.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.blur.heightSpacer
import app.result.CallSessionEnder
import app.ui.components.LabelComposables
import app.helpers.CommonHelper
import androidx.compose.ui.unit.dp
import com.live.darling.R

object CameraCompatScreen {
    @Composable
    fun Content() {
        // The context is read here, in composable scope, because CompositionLocal values such as
        // LocalContext cannot be read inside the onClick lambda.
        val context: Context = LocalContext.current
        Column(
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                fontSize = CommonHelper.dpToPxComposable(16),
                lineHeight = CommonHelper.dpToPxComposable(22),
                text = stringResource(R.string.w66),
                color = colorResource(id = R.color.vz),
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Center,
            )
            heightSpacer(50)
            // The click handler captures the context read above. The box is sized in dp, while the
            // text sizes go through the helper.
            LabelComposables.DisabledBox(
                onClick = {
                    CallSessionEnder.end(context)
                },
                height = 44.dp,
                width = 200.dp
            ) {
                Text(
                    text = stringResource(R.string.mjj),
                    fontSize = CommonHelper.dpToPxComposable(16),
                    fontWeight = FontWeight.Bold,
                    style = TextStyle(color = colorResource(id = R.color.vz)),
                )
            }
        }
    }
}
