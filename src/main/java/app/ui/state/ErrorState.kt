/*
 * Draws the error state. errorState stacks a 214-dp image over a message looked up by string
 * resource id, and paddedErrorState wraps that same column in a full-size column with caller
 * padding. Both default the message to R.string.bu.
 */
package app.ui.state

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper
import com.live.darling.R

/**
 * message must be a valid string resource id, because stringResource throws if the id cannot be
 * found.
 */
@Composable
fun errorState(message: Int = R.string.bu) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            painter = painterResource(R.drawable.app_head_adoptme_query_bg_arrow_circle_down_svgrepo_com),
            contentDescription = "Request Error",
            modifier = Modifier.size(214.dp)
        )
        // The size is whatever CommonHelper.dpToPxComposable returns for 14.
        Text(
            text = stringResource(message),
            color = colorResource(R.color.os),
            fontSize = CommonHelper.dpToPxComposable(14)
        )
    }
}

@Composable
fun paddedErrorState(
    message: Int = R.string.bu,
    padding: PaddingValues = PaddingValues()
) {
    // fillMaxSize comes before padding, so the padding insets the content within the full area
    // instead of adding to it.
    Column(
        modifier = Modifier.fillMaxSize().padding(padding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        errorState(message)
    }
}
