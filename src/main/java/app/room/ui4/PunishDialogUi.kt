/*
 * Builds the punishment notice dialog. PunishDetailsOnly lays out a rounded card with a heading,
 * five label-value rows filled from a RoomPunishEvent, a feedback button and a confirm button.
 * InfoRow draws each label-value pair. The ban type decides whether the heading and the id row
 * refer to the user or to the room. Both clicks go to RoomPunishCallbacks, and the UI holds no
 * state of its own.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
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
import androidx.compose.ui.unit.sp
import com.live.darling.R
import com.live.darling.data.model.room.BanOptTypeKt.isBanUser
import com.live.darling.libs.event.model.RoomPunishEvent
import app.helpers.CommonHelper
import app.ui.components.LoadingButton

/**
 * Label and value sit side by side with no spacer or arrangement, so any gap between them must
 * come from the strings themselves.
 */
@Composable
fun InfoRow(label: String, value: String) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            color = colorResource(id = R.color.dx),
            fontSize = 14.sp
        )
        Text(
            text = value,
            color = colorResource(id = R.color.qx),
            fontSize = 14.sp
        )
    }
}

@Composable
fun PunishDetailsOnly(
    details: RoomPunishEvent,
    callbacks: RoomPunishCallbacks
) {
    Box(
        modifier = Modifier.padding(start = 30.dp, end = 30.dp)
    ) {
        // The clip comes before the background, so the fill follows the 16dp rounded shape; the
        // outer box supplies the 30dp side margins.
        Box(
            modifier = Modifier
                .wrapContentHeight()
                .fillMaxWidth()
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(id = R.color.tg))
        ) {
            Column(
                modifier = Modifier.padding(start = 20.dp, top = 28.dp, end = 20.dp, bottom = 28.dp)
            ) {
                // Label and id are chosen together so the heading and the id row always name the
                // same target: a user ban shows uid, any other type shows roomId.
                val idLabel: String
                val idValue: Long
                if (isBanUser(details.banType)) {
                    idLabel = stringResource(R.string.af)
                    idValue = details.uid
                } else {
                    idLabel = stringResource(R.string.tz)
                    idValue = details.roomId
                }

                // The heading is the chosen id label, centred, with a further 24dp inset inside
                // the column padding.
                Text(
                    text = idLabel,
                    color = colorResource(id = R.color.qx),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 24.dp, end = 24.dp)
                        .align(Alignment.CenterHorizontally)
                )
                Spacer(modifier = Modifier.height(10.dp))
                InfoRow(stringResource(R.string.dj), details.banName)
                Spacer(modifier = Modifier.height(10.dp))
                InfoRow(stringResource(R.string.fe), idValue.toString())
                Spacer(modifier = Modifier.height(10.dp))
                InfoRow(stringResource(R.string.dm), details.reason)
                Spacer(modifier = Modifier.height(10.dp))
                InfoRow(stringResource(R.string.sw), details.punishDesc)
                Spacer(modifier = Modifier.height(10.dp))
                // beginTs is multiplied by 1000 before formatting, so it is treated as seconds and
                // passed on as milliseconds; for example, beginTs 1 becomes 1000.
                InfoRow(stringResource(R.string.ml), CommonHelper.formatTimestamp(details.beginTs * 1000, "dd/MM/yyyy HH:mm:ss"))
                Spacer(modifier = Modifier.height(25.dp))
                // The feedback button is a plain clickable box whose 23dp radius on a 44dp height
                // gives fully rounded ends; it shows no loading state.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(44.dp)
                        .background(colorResource(id = R.color.i7), RoundedCornerShape(23.dp))
                        .clickable { callbacks.onFeedbackClicked() },
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = stringResource(R.string.tv),
                        color = colorResource(id = R.color.qx),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium,
                        textAlign = TextAlign.Center
                    )
                }
                Spacer(modifier = Modifier.height(15.dp))
                // Confirm uses LoadingButton at the same 44 height as the feedback box, passed as
                // a Float rather than dp.
                LoadingButton(
                    onClick = { callbacks.onPunishConfirmed() },
                    height = 44f
                ) {
                    Text(
                        text = stringResource(R.string.cv),
                        color = colorResource(id = R.color.dx),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Medium
                    )
                }
            }
        }
    }
}
