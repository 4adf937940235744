/*
 * Builds the end-of-call summary card from a CallCloseResp: a heading, the call length, a points
 * breakdown and a button that closes the activity. CallCloseContent is the entry point and stacks
 * the other composables top to bottom in a fixed square. Each child reads only the fields it needs
 * from the same response, and only CloseButton uses the fragment. No state is kept, so every value
 * is recomputed from resp on recomposition.
 */
package call.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.call.CallCloseResp
import app.blur.heightSpacer as HeightSpacer
import app.blur.fixedSpacer as WidthSpacer
import app.ui.components.LoadingButton

/**
 * Shows an icon beside the call length, which is built from resp.endTime minus resp.startTime and
 * treated as a count of seconds.
 */
@Composable
fun CallDurationRow(resp: CallCloseResp) {
    Row(verticalAlignment = Alignment.Top) {
        Image(
            painter = painterResource(2131231349),
            contentDescription = null,
            modifier = Modifier.size(21.dp)
        )
        WidthSpacer(6.dp)

        // Call length formatted as HH:mm:ss
        val durationSeconds = resp.endTime - resp.startTime
        // Example: a difference of 3725 gives 1 hour, 2 minutes and 5 seconds, shown as 01:02:05;
        // a part is zero-padded only when it is below 10, so 100 hours or more prints all its
        // digits.
        val hours = durationSeconds / 3600
        val minutes = (durationSeconds % 3600) / 60
        val seconds = durationSeconds % 60
        val hourText = if (hours < 10) "0$hours" else "$hours"
        val minuteText = if (minutes < 10) "0$minutes" else "$minutes"
        val secondText = if (seconds < 10) "0$seconds" else "$seconds"
        val durationText = "$hourText:$minuteText:$secondText"

        Text(
            text = durationText,
            color = colorResource(R.color.dx),
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 22.sp
        )
    }
}

/**
 * Clicking finishes the whole hosting activity, not just the dialog. With a null fragment the
 * click does nothing, and requireActivity throws if the fragment is no longer attached. The
 * button's content is the shared CallCloseSingletons.closeButtonContent.
 */
@Composable
fun CloseButton(fragment: CallEndDialog?) {
    LoadingButton(
        onClick = { fragment?.requireActivity()?.finish() },
        content = CallCloseSingletons.closeButtonContent
    )
}

/**
 * Rounded card with the total points on top and, below a faint divider, how that total splits
 * between the call and gifts.
 */
@Composable
fun PointsSummary(resp: CallCloseResp) {
    Column(
        modifier = Modifier.background(colorResource(R.color.ok), RoundedCornerShape(10.dp))
    ) {
        // The label takes the remaining width through weight, which leaves the icon and total at
        // the right end.
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 13.dp, vertical = 15.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(R.string.gv),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.qx),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                lineHeight = 17.sp
            )
            Row(verticalAlignment = Alignment.CenterVertically) {
                Image(
                    painter = painterResource(2131231305),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp)
                )
                WidthSpacer(2.dp)
                // maxLines = 1 keeps a long total on one line.
                Text(
                    text = "${resp.gotPoint}",
                    color = colorResource(R.color.ku),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 19.sp,
                    maxLines = 1
                )
            }
        }
        HorizontalDivider(
            modifier = Modifier.padding(horizontal = 16.dp),
            color = colorResource(R.color.z0).copy(alpha = 0.04f)
        )
        Row(
            modifier = Modifier.fillMaxWidth().padding(horizontal = 13.dp, vertical = 15.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = stringResource(R.string.am), color = colorResource(R.color.dx), fontSize = 14.sp)
            WidthSpacer(2.dp)
            Image(
                painter = painterResource(2131231305),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            WidthSpacer(2.dp)
            // Points earned from the call itself, without gifts
            Text(
                text = "${resp.gotPoint - resp.gotGiftPoint}",
                color = colorResource(R.color.dx),
                fontSize = 14.sp
            )
            // This weighted spacer pushes the gift figure to the right edge of the row.
            Spacer(modifier = Modifier.weight(1f))
            Text(text = stringResource(R.string.ok), color = colorResource(R.color.dx), fontSize = 14.sp)
            WidthSpacer(2.dp)
            Image(
                painter = painterResource(2131231305),
                contentDescription = null,
                modifier = Modifier.size(16.dp)
            )
            WidthSpacer(2.dp)
            Text(text = "${resp.gotGiftPoint}", color = colorResource(R.color.dx), fontSize = 14.sp)
        }
    }
}

/**
 * Heading at the top of the summary card; its text comes from a string resource and it takes no
 * input.
 */
@Composable
fun EmptyStateText() {
    Text(
        text = stringResource(R.string.rl),
        color = colorResource(R.color.ku),
        fontSize = 20.sp,
        fontWeight = FontWeight.Bold,
        lineHeight = 24.sp
    )
}

/**
 * Entry point: a fixed 308dp square with its content centered both ways, showing heading,
 * duration, points and button in that order with 12, 20 and 24dp gaps between them.
 */
@Composable
fun CallCloseContent(resp: CallCloseResp, fragment: CallEndDialog) {
    Column(
        modifier = Modifier
            .size(308.dp)
            .background(colorResource(R.color.xrr), RoundedCornerShape(16.dp))
            .padding(horizontal = 24.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        EmptyStateText()
        HeightSpacer(12.dp)

        CallDurationRow(resp)

        HeightSpacer(20.dp)
        PointsSummary(resp)
        HeightSpacer(24.dp)

        CloseButton(fragment)
    }
}
