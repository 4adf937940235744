/*
 * Calls onToggle with the item and its current selected value, passed as it is rather than
 * inverted.
 */
package app.avatar

class ItemToggleAction(
    private val onToggle: (LanguageOption, Boolean) -> Unit,
    private val item: LanguageOption
) : Function0<Unit> {
    override fun invoke() {
        onToggle(item, item.selected)
    }
}
