package app.avatar

import androidx.compose.runtime.Composable

internal class ItemsListContent(
    private val items: Array<out LanguageOption>,
    private val itemContent: (LanguageOption, Boolean) -> Unit
) {
    /**
     * Any selection passes true to the callback, whatever the row's current state.
     */
    @Composable
    fun Content(index: Int) {
        val item = items[index]
        SettingsItems.SettingRow(
            text = item.displayName,
            enabled = item.selected,
            onClick = {
                itemContent(item, true)
            }
        )
    }
}
