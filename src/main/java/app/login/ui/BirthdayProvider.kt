package app.login.ui

import androidx.compose.runtime.MutableState

/**
 * State and click callback for the birthday field.
 */
data class BirthdayProvider(
    val state: MutableState<String>,
    val onClick: () -> Unit,
)
