package app.avatar

import androidx.compose.runtime.Composable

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
}
