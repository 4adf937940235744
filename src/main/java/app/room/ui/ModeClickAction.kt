/*
 * Binds a tab index to a selection callback, so invoking it reports that index.
 */
package app.room.ui

class ModeClickAction(
    private val index: Int,
    private val onTabSelected: (Int) -> Unit,
) : () -> Unit {
    override fun invoke() {
        onTabSelected(index)
    }
}
