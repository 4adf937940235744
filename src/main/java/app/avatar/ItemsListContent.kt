package app.avatar

import androidx.compose.runtime.Composable

internal class ItemsListContent(
    private val items: Array<out LanguageOption>,
    private val itemContent: (LanguageOption, Boolean) -> Unit
) {
    /**
     * A tap passes the row's current state to the callback: the selected row asks nothing.
     */
    @Composable
    fun Content(index: Int) {
        val item = items[index]
        SettingsItems.SettingRow(
            text = item.displayName,
            enabled = item.selected,
            onClick = {
                itemContent(item, item.selected)
            }
        )
    }
}
