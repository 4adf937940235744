package chat.message.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

/** The ask-gift card's button content (AskGiftMessageViews.showGiftPicker). */
object AskGiftButtonContents {
    /** "Send", centred in the 210x32 pill, in the label colour of the enabled gift buttons. */
    val label: @Composable ColumnScope.() -> Unit = {
        Text(
            text = stringResource(R.string.chat_send),
            modifier = Modifier.fillMaxSize().wrapContentSize(),
            color = colorResource(R.color.xrr),
            fontSize = 12.sp,
            fontWeight = FontWeight.W700,
        )
    }
}
