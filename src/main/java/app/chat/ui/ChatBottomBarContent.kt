/*
 * Lays out the chat screen as a column on a colored background: a spacer, the toolbar, a box that
 * fills the rest of the height, and then the bottom bar.
 */
package app.chat.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import app.blur.densitySpacer as StatusBarSpacer
import com.live.darling.R

/** Bottom bar content. */
class ChatBottomBarContent(
    private val chatState: ChatFragment
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.background(colorResource(R.color.nn))
        ) {
            StatusBarSpacer()
            chatState.toolbarSection.Content()
            // weight(1f) lets this box take all the height the other three children leave.
            // BottomStart pins its children to the lower left.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1.0f),
                contentAlignment = Alignment.BottomStart
            ) {
                chatState.messageList()
                // This is called after messageList, so the overlay draws on top of the list inside
                // the box.
                chatState.listOverlay()
            }
            chatState.bottomBar()
        }
    }
}
