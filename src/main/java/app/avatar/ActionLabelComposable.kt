/*
 * Forwards text, enabled state and the click callback unchanged to SettingsItems.SettingRow.
 */
package app.avatar

import androidx.compose.runtime.Composable

@Composable
fun ActionLabelComposable(text: String, enabled: Boolean, onClick: () -> Unit) {
    SettingsItems.SettingRow(text = text, enabled = enabled, onClick = onClick)
}
