package app.avatar

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import app.helpers.CommonHelper.dpToPxComposable
import com.live.darling.R

/** The settings screen's fixed composable slots. */
object ProfileComposables {
    /** SettingsButton's default leading content: none. */
    val placeholderSlot: @Composable () -> Unit = {}

    /** SettingsButton's default trailing content: none. */
    val emptyStateSlot: @Composable () -> Unit = {}

    /** The title bar's trailing slot: empty. */
    val loadingSlot: @Composable () -> Unit = {}

    /** The settings sections provided through IncomeListLocal. */
    val buttonSlot: @Composable () -> Unit = { ChargeSettingContent() }

    /**
     * The logout row's label (ButtonComposable): the title of the logout dialog it opens, in the
     * settings rows' label style.
     */
    val titleTextSlot: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.a1),
            color = colorResource(R.color.qx),
            fontSize = dpToPxComposable(16),
            fontWeight = FontWeight.Medium
        )
    }
}
