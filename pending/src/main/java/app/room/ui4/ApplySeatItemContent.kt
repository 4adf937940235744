/*
 * Draws one tappable rounded label for an apply-seat entry, with an 18 dp spacer on each side
 * inside a vertically centred row. The seat user's haveApply flag changes only the background
 * colour. The click is wired either way: throttledClickDefault receives an ApplySeatClickAction
 * that carries the seat info and the listener.
 */
package app.room.ui4

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.text.fontSizeOf
import app.widget.HorizontalSpacer
import app.blur.throttledClickDefault
import com.live.darling.R
import com.live.darling.data.model.room.RoomApplySeatUserInfo

class ApplySeatItemContent(
    private val seatUserInfo: RoomApplySeatUserInfo,
    private val listener: ApplySeatListener
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int
    ): Unit {
        // When the changed flags masked with 81 equal 16 and the composer reports skipping, the
        // whole body is skipped and the content emitted earlier is kept.
        if (p3 and 81 != 16 || !p2.skipping) {
            Row(
                modifier = Modifier.wrapContentSize(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                HorizontalSpacer(18.dp)
                // The 16 dp corner radius is half of the 32 dp height, so the 66 by 32 dp box has
                // fully rounded ends.
                Box(
                    modifier = Modifier
                        .width(66.dp)
                        .height(32.dp)
                        .background(
                            color = if (seatUserInfo.haveApply) {
                                // An entry that has already applied gets the same colour at 40%
                                // opacity, so it looks dimmed but can still be clicked.
                                colorResource(id = R.color.na).copy(alpha = 0.4f)
                            } else {
                                colorResource(id = R.color.na)
                            },
                            shape = RoundedCornerShape(16.dp)
                        )
                        .throttledClickDefault(
                            ApplySeatClickAction(
                                seatUserInfo,
                                listener
                            )
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The label text and its colour come only from resources, so the entry's own
                    // data never changes the wording.
                    Text(
                        text = stringResource(id = R.string.g3),
                        modifier = Modifier.wrapContentSize(),
                        fontSize = fontSizeOf(13),
                        fontWeight = FontWeight.Medium,
                        color = colorResource(id = R.color.tg),
                        textAlign = TextAlign.Center
                    )
                }
                HorizontalSpacer(18.dp)
            }
        } else {
            p2.skipToGroupEnd()
        }
    }
}
