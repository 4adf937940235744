/*
 * Shows the loading state as a centred column: a 58-dp looping animation, a heightSpacer of 6 dp,
 * then medium-weight text from R.string.mm.
 */
package app.ui.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.blur.heightSpacer
import androidx.compose.ui.unit.dp
import app.helpers.CommonHelper
import com.live.darling.R

@Composable
fun loadingContent() {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        loadingAnimation(size = 58f)
        heightSpacer(6.dp)
        // The colour comes from R.color.w5 and the size from CommonHelper.dpToPxComposable(16),
        // which is larger than the 14 used by errorState.
        Text(
            text = stringResource(R.string.mm),
            color = colorResource(R.color.w5),
            fontSize = CommonHelper.dpToPxComposable(16),
            fontWeight = FontWeight.Medium
        )
    }
}
