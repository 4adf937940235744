/*
 * Renders a UIStateView's state as Compose content, recomposing when either its state or
 * messageRes flow changes: Empty shows errorState with the message resource, Error shows
 * errorMessage and Loading shows loadingContent.
 */
package com.live.darling.design.view

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import app.ui.state.errorMessage
import app.ui.state.errorState
import app.ui.state.loadingContent

class UIStateContent(private val owner: UIStateView) {

    @Composable
    fun Content() {
        val uiState by owner.state.collectAsState()
        val messageRes by owner.messageRes.collectAsState()
        when (uiState) {
            UIStateView.UIState.Empty -> errorState(messageRes)
            UIStateView.UIState.Error -> errorMessage()
            UIStateView.UIState.Loading -> loadingContent()
            else -> {}
        }
    }
}
