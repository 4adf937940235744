/*
 * Writes one fixed UIState into a UIStateView's state flow on each update call.
 */
package com.live.darling.design.view

class UIStateUpdater(
    private val view: UIStateView,
    private val state: UIStateView.UIState
) {

    suspend fun update() {
        view.state.value = state
    }

}
