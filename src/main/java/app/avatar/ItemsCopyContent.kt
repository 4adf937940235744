/*
 * Composable wrapper that spreads the stored language options into SettingsItems.SettingRowList
 * with the row callback.
 */
package app.avatar

import androidx.compose.runtime.Composable

internal class ItemsCopyContent(
    private val items: Array<LanguageOption>,
    private val itemContent: (LanguageOption, Boolean) -> Unit,
    private val flags: Int
) {
    @Composable
    fun Content() {
        // The spread operator copies the array into the vararg parameter.
        SettingsItems.SettingRowList(*items, itemContent = itemContent)
    }
}
