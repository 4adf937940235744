/*
 * Shows a 214-dp error image with a heightSpacer of 4 dp below it, then whatever composable the
 * caller passes. By default that slot is an empty lambda, so only the image and the spacer appear.
 */
package app.ui.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import com.live.darling.R

@Composable
fun errorMessage(
    loadingContent: @Composable () -> Unit = LoadingComposableSingletons.emptyLoadingLambda
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.q5),
            contentDescription = "Request Error",
            modifier = Modifier.size(214.dp)
        )
        heightSpacer(4.dp)
        // Runs inside the column, so its output stacks below the spacer and is centred
        // horizontally.
        loadingContent()
    }
}
