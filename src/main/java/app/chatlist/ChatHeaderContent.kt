/*
 * Lays out the chat header in a ConstraintLayout, with the fragment's tab row on top and, beneath
 * it, either a gradient live room entry or an empty placeholder row. The tab row's bottom is
 * linked to the top of whichever row holds the second reference, so both branches must constrain
 * that same reference. Whether the entry appears is read from the conversation view model's
 * pendingConversation flow, collected as state, so the header recomposes when that value changes.
 */
package app.chatlist

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

import com.live.darling.R

/**
 * Tab row of the pager, plus the live room entry when it is enabled for the user.
 */
@Composable
fun ChatHeaderContent(host: ChatTabsFragment, pager: ViewPager2, modifier: Modifier) {
    ConstraintLayout(modifier) {
        // The first reference is for the tab row and the second for the row beneath it, and the
        // tab row's constraints point at the second.
        val (topBoundary, bottomBoundary) = createRefs()
        // StyleConfigurator is remembered keyed on the second reference, so a new constraint block
        // is built only when that reference changes.
        host.renderChatListScreen(
            pager,
            Modifier
                .height(44.dp)
                .constrainAs(topBoundary, remember(bottomBoundary) { StyleConfigurator(bottomBoundary) })
        )
        // A null value hides the entry, just as a false showLiveRoom does.
        val urlCenterInfo = host.conversationViewModel.pendingConversation.collectAsState().value
        if (urlCenterInfo != null && urlCenterInfo.showLiveRoom) {
            // The background comes before the padding, so the gradient covers the padding as well.
            // The click handler comes after it, so the clickable area is only the content inside
            // the padding.
            Row(
                modifier = Modifier
                    .wrapContentSize()
                    .constrainAs(bottomBoundary, LiveRoomConstraints)
                    .background(
                        Brush.horizontalGradient(
                            listOf(colorResource(R.color.l5), colorResource(R.color.av))
                        ),
                        RoundedCornerShape(16.dp)
                    )
                    .padding(horizontal = 6.dp, vertical = 8.dp)
                    .clickable(onClick = LiveRoomClickAction),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // A null contentDescription leaves the icon out of accessibility announcements.
                Image(painter = painterResource(R.drawable.zw), contentDescription = null)
                val text = stringResource(R.string.wr)
                val color = colorResource(R.color.qx)
                Text(text = text, color = color, fontSize = 16.sp, fontWeight = FontWeight.Medium)
            }
        }
        // With the entry off, an empty row in its place keeps the tab row's bottom on the header's bottom.
        if (urlCenterInfo?.showLiveRoom != true) Row(Modifier.constrainAs(bottomBoundary, LiveRoomConstraints)) {}
    }
}
