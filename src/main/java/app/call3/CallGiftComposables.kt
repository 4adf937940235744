/*
 * Compose pieces for the call's gift and balance prompts. renderCountdown collects a StateFlow of
 * seconds and shows a banner with BalanceDialogContent once the value is at most 60.
 * renderGiftTimeLabel stacks an icon and a seconds label over a background image. renderGiftButton
 * draws a gradient rounded box around an ActionBanner whose title is the shared labelComposable
 * and whose action is a button wired to onClick.
 */
package app.call3

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.ActionBanner
import app.blur.Banner
import app.blur.fixedSpacer
import com.live.darling.R
import kotlinx.coroutines.flow.StateFlow

@Composable
fun renderCountdown(countdown: StateFlow<Long>, onFinish: () -> Unit) {
    // Each new value from the flow triggers recomposition, so the banner appears or disappears as
    // the value crosses the limit.
    val seconds by countdown.collectAsState()
    // The limit is inclusive: 61 renders nothing, while 60 and below render the banner.
    if (seconds <= 60) {
        Banner {
            val s = seconds
            BalanceDialogContent(s, onFinish)
        }
    }
}

@Composable
fun renderGiftTimeLabel(l: Long, onClick: () -> Unit) {
    Box(
        modifier = Modifier.padding(top = 2.dp),
        contentAlignment = Alignment.Center
    ) {
        // Box draws its children in order, so this image is the backdrop and the centered column
        // sits on top of it.
        Image(
            painter = painterResource(R.drawable.call_invite1),
            contentDescription = null,
            modifier = Modifier.size(50.dp, 31.dp)
        )
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Image(
                painter = painterResource(R.drawable.call_invite),
                contentDescription = null,
                modifier = Modifier.size(12.dp, 13.dp)
            )
            fixedSpacer(2.dp)
            Text(
                text = "${l}s",
                color = colorResource(R.color.k3),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 14.sp
            )
        }
    }
}

@Composable
fun renderGiftButton(onClick: () -> Unit) {
    Box(
        modifier = Modifier
            .background(
                brush = Brush.horizontalGradient(
                    colors = listOf(
                        colorResource(R.color.ch),
                        colorResource(R.color.nz)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            )
            .size(328.dp, 60.dp)
    ) {
        // The title comes from labelComposable, and the button has empty content, so the row's
        // text is supplied by the title slot.
        ActionBanner(
            title = labelComposable,
            action = {
                Button(onClick = onClick) {}
            },
            spacing = 16,
            contentPadding = PaddingValues(start = 12.dp, top = 4.dp, end = 4.dp, bottom = 4.dp)
        )
    }
}
