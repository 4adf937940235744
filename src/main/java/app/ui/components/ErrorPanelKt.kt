/*
 * Builds the views for a page's states: a full error panel with a retry pill, two short status
 * texts, and createSlots, which packs these with a loading view into a PageStateSlots. ErrorPanel
 * stacks the error image, the load-error string and a gradient pill whose taps reach onRetry
 * through a throttled click modifier. createSlots lets callers replace the retry callback, the
 * loading view and the content slot. The empty view and the last slot are always taken from
 * ErrorPanelDefaults.
 */
package app.ui.components

import app.helpers.CommonHelper

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.live.darling.R
import pagestate.PageStateSlots
import app.blur.throttledClickDefault
import androidx.compose.foundation.layout.BoxScope
import app.ui.state.errorState
import app.ui.state.loadingAnimation

/**
 * With the default {} callback the pill is still drawn and clickable, but taps do nothing.
 */
@Composable
fun ErrorPanel(onRetry: () -> Unit = {}) {
    Column(
        modifier = Modifier
            .padding(horizontal = 30.dp)
            .fillMaxWidth(),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ic_error),
            contentDescription = "Request Error",
            modifier = Modifier
                .height(160.dp)
                .width(230.dp)
        )

        // This is the same string resource that HintText uses and that ErrorMessage shows by
        // default.
        Text(
            text = stringResource(R.string.vr),
            modifier = Modifier,
            color = colorResource(id = R.color.qx),
            fontSize = CommonHelper.dpToPxComposable(14)
        )

        Spacer(modifier = Modifier.height(16.dp))

        // Retry button: gradient pill that forwards taps to onRetry
        Text(
            text = stringResource(R.string.ph),
            color = colorResource(id = R.color.qx),
            fontSize = CommonHelper.dpToPxComposable(16),
            fontWeight = FontWeight.SemiBold,
            modifier = Modifier
                .width(240.dp)
                .background(
                    brush = Brush.horizontalGradient(
                        listOf(colorResource(id = R.color.l5), colorResource(id = R.color.av))
                    ),
                    shape = RoundedCornerShape(20.dp)
                )
                .padding(vertical = 15.dp)
                .throttledClickDefault { onRetry() },
            textAlign = TextAlign.Center
        )
    }
}

/**
 * Shows the load-error string with 10dp above and 30dp below. createSlots passes it in the last
 * slot through ErrorPanelDefaults.Overlay.
 */
@Composable
fun HintText() {
    Text(
        text = stringResource(id = R.string.vr),
        color = colorResource(id = R.color.ji),
        fontWeight = FontWeight.Medium,
        fontSize = CommonHelper.dpToPxComposable(14),
        modifier = Modifier.padding(top = 10.dp, bottom = 30.dp),
        textAlign = TextAlign.Center
    )
}

/**
 * Shows the R.string.at text with 10dp above and below. It is the default content slot through
 * ErrorPanelDefaults.Content.
 */
@Composable
fun MessageText() {
    Text(
        text = stringResource(id = R.string.at),
        color = colorResource(id = R.color.ji),
        fontWeight = FontWeight.Medium,
        fontSize = CommonHelper.dpToPxComposable(14),
        modifier = Modifier.padding(vertical = 10.dp)
    )
}

/**
 * PageStateSlots receives its five views by position, so reordering these arguments changes which
 * view appears for which state. The error slot is a new lambda that captures onRetry, so each call
 * binds its own retry action.
 */
fun createSlots(
    onRetry: () -> Unit = EmptyAction,
    loading: @Composable BoxScope.() -> Unit = ErrorPanelDefaults.Loading,
    content: @Composable BoxScope.() -> Unit = ErrorPanelDefaults.Content
): PageStateSlots = PageStateSlots(
    loading,
    { ErrorPanel(onRetry) },
    ErrorPanelDefaults.Empty,
    content,
    ErrorPanelDefaults.Overlay
)

/** createSlots' default state views: the small loading animation, the empty page, the no-more and load-error footers. */
object ErrorPanelDefaults {
    // The loading slot shows loadingAnimation at size 30f.
    val Loading: @Composable BoxScope.() -> Unit = { loadingAnimation(size = 30f) }
    // The empty slot delegates to errorState and, unlike the other defaults, takes no BoxScope
    // receiver.
    val Empty: @Composable () -> Unit = { errorState() }
    val Content: @Composable BoxScope.() -> Unit = { MessageText() }
    val Overlay: @Composable BoxScope.() -> Unit = { HintText() }
}
