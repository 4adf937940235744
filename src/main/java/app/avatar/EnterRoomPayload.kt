package app.avatar

import androidx.compose.runtime.Composable

/** One row of the settings sections (IncomeListLocal), drawn by ChargeSettingContent. */
interface EnterRoomPayload {
    @Composable
    fun renderLayer()
}
