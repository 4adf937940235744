/*
 * Passes onVerify, onSwitchToPersonal and onLogout to AvatarScreen.ProfileSettings as onBack,
 * onAction and onConfirm.
 */
package app.avatar

import androidx.compose.runtime.Composable

@Composable
fun ThreeActionComposable(
    onVerify: () -> Unit,
    onSwitchToPersonal: () -> Unit,
    onLogout: () -> Unit
) {
    AvatarScreen.ProfileSettings(
        onBack = onVerify,
        onAction = onSwitchToPersonal,
        onConfirm = onLogout
    )
}
