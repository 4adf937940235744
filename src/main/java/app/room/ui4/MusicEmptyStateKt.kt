/*
 * Draws a rounded card, inset 40dp on each side, holding a centered message, a full-width action
 * button and a clickable text line below it. The button tap goes to onAddClick and the text tap to
 * onTextClick of the optional InviteToMicActions. With null actions, or a null handler inside
 * them, a tap does nothing. Text sizes come from dpToSp, which hands the dp number to
 * CommonHelper.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.blur.heightSpacer
import androidx.compose.foundation.layout.Spacer
import app.helpers.CommonHelper
import androidx.compose.ui.unit.Dp
import app.ui.components.LoadingButton
import com.live.darling.R

/**
 * The handlers are read when a tap happens, not at composition, so actions may be null or only
 * partly filled in.
 */
@Composable
fun MusicEmptyState(actions: InviteToMicActions? = null) {
    Box(
        modifier = Modifier.padding(start = 40.dp, end = 40.dp),
    ) {
        // Clipping to 16dp corners comes before the background, so the fill follows the rounded
        // shape; height wraps the content.
        Box(
            modifier = Modifier.wrapContentHeight().fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.tg)),
        ) {
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The message sits 20dp from each side and 24dp below the card's top edge; the
                // space under it comes from the spacer that follows.
                Text(
                    text = stringResource(R.string.l5),
                    modifier = Modifier.padding(start = 20.dp, top = 24.dp, end = 20.dp),
                    color = colorResource(R.color.vz),
                    fontSize = dpToSp(16.dp),
                    textAlign = TextAlign.Center,
                )
                heightSpacer(26)
                // The height is set before the side padding, so the 20dp insets narrow the button
                // but leave its 44dp height intact, matching the 44f given to LoadingButton.
                Box(
                    Modifier.fillMaxWidth().height(44.dp).padding(start = 20.dp, end = 20.dp)
                ) {
                    LoadingButton(
                        onClick = { actions?.onAddClick?.invoke() },
                        height = 44f,
                        content = { Text(stringResource(R.string.apply_seat_agree)) },
                    )
                }
                Spacer(Modifier.height(12.dp))
                // clickable is applied after the padding, so the tap area is the 22dp row minus
                // the 20dp side insets.
                Box(
                    modifier = Modifier.height(22.dp).fillMaxWidth()
                        .padding(start = 20.dp, end = 20.dp)
                        .clickable { actions?.onTextClick?.invoke() },
                    contentAlignment = Alignment.Center,
                ) {
                    Text(
                        text = stringResource(R.string.k2),
                        modifier = Modifier.wrapContentSize(),
                        color = colorResource(R.color.os),
                        fontSize = dpToSp(16.dp),
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center,
                    )
                }
                // The Column has no padding of its own, so this spacer alone leaves room below the
                // text link.
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Only the bare number is passed, e.g. 16 for 16.dp, and whatever dpToPxComposable returns is used
 * directly as the font size.
 */
@Composable
private fun dpToSp(dp: Dp) = CommonHelper.dpToPxComposable(dp.value)
