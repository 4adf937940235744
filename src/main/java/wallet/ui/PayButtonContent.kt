package wallet.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

/** The pay dialog's button labels. */
object PayButtonContent {
    /** The confirm button of the pay-method dialog: the dialog's "Pay". */
    val confirm: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.kee),
            fontSize = dpToPxComposable(16f),
            fontWeight = FontWeight.SemiBold
        )
    }
}
