/*
 * Writes each emitted value, inverted, to the popup's first checkbox: false checks it, true
 * unchecks it.
 */
package app.game.casual

import kotlinx.coroutines.flow.FlowCollector

internal class FirstToggleCollector(
    private val screen: CasualGamePopup,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        screen.binding2.firstCheckBox.setChecked(!value)
    }
}
