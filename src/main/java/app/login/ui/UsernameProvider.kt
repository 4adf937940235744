package app.login.ui

import androidx.compose.runtime.MutableState

/**
 * State and callbacks for the username field.
 */
data class UsernameProvider(
    val state: MutableState<String>,
    val onUpdate: (String) -> Unit,
    val onRandom: () -> Unit,
)
