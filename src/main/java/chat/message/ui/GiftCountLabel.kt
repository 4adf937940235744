/*
 * Shows a gift count as a small icon followed by formatted text. It also wraps caller content in a
 * column that adds this label underneath, but only for positive counts on messages that are not
 * images. The column's horizontal alignment defaults to the start edge, and callers can override
 * it to line the label up with their content.
 */
package chat.message.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.blur.heightSpacer
import app.blur.fixedSpacer as widthSpacer
import com.live.darling.R

@Composable
fun GiftCountLabel(giftCount: Long) {
    Row {
        Image(
            painter = painterResource(2131231305),
            contentDescription = null,
            modifier = Modifier.size(14.dp)
        )
        widthSpacer(2)
        // The count is passed as the format argument of the string resource. The 1dp top padding
        // moves the 12sp text down a little beside the 14dp icon.
        Text(
            text = stringResource(R.string.utt, giftCount),
            modifier = Modifier.padding(top = 1.dp),
            color = colorResource(R.color.dx),
            fontSize = 12.sp,
            lineHeight = 14.sp
        )
    }
}

@Composable
fun GiftCountRow(
    giftCount: Long?,
    isImageMessage: Boolean,
    alignment: Alignment.Horizontal = Alignment.Start,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(horizontalAlignment = alignment) {
        content()
        // Null, zero and negative counts all hide both the label and its 4-unit spacer, and so do
        // image messages. In those cases the column holds only the caller's content.
        if (giftCount != null && giftCount > 0L && !isImageMessage) {
            heightSpacer(4)
            GiftCountLabel(giftCount = giftCount)
        }
    }
}
