package app.login.ui

import androidx.compose.runtime.MutableState

/**
 * Avatar state and its switch callback.
 */
data class AvatarsProvider(
    val avatar: MutableState<NewUserAvatar?>,
    val onSwitch: () -> Unit,
)
