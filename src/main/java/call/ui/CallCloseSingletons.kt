package call.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import com.live.darling.R

/** The call-end card's button content (CallCloseComposables.CloseButton). */
object CallCloseSingletons {
    /** "OK": the card's one button, which leaves the call screen. */
    val closeButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.ft), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
    }
}
