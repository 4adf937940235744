package wallet.ui

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import com.dalrarel.live.wallet.ui.RechargeContent
import com.dalrarel.live.wallet.ui.RechargeDialog

/** The recharge dialog's content in the app theme. */
@Composable
fun RechargeDialogContent(dialog: RechargeDialog) {
    MaterialTheme {
        RechargeContent(dialog)
    }
}
