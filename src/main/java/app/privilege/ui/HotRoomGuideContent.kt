/*
 * Lays out the invitation body as a padded column: the inviter card, a 10dp spacer, the room card,
 * a 15dp spacer, then the invite hint.
 */
package app.privilege.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer

@Composable
internal fun HotRoomGuideContent(host: HotRoomInviteDialog) {
    // The guide may be null. In that case both cards are still drawn and receive null rather than
    // being skipped.
    val guide = host.guide
    Column(
        modifier = Modifier.padding(start = 16.dp, top = 19.dp, end = 16.dp, bottom = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        host.showHostCard(guide?.user)
        heightSpacer(10.dp)
        host.showRoomCard(guide?.room)
        heightSpacer(15.dp)
        host.showInviteHint()
    }
}
