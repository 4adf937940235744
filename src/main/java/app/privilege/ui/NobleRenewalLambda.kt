/*
 * A composable that draws the renewal card for the dialog's privilege info, using the dialog as
 * listener. It draws nothing if that info is null.
 */
package app.privilege.ui

import androidx.compose.runtime.Composable
import app.di.ServiceLocator

@Composable
internal fun NobleRenewalLambda(dialog: NobleNoEnoughDayDialog) {
    // Nothing is rendered without a logged-in user.
    val currentUser = ServiceLocator.networkConfig.userInfoState.value ?: return
    renderPrivilegeCard(
        info = currentUser,
        privilege = dialog.renewPrivilegeInfo ?: return,
        listener = dialog
    )
}
