package app.privilege.ui

import androidx.compose.runtime.Composable
import app.di.ServiceLocator

@Composable
internal fun NobleRenewalLambda(dialog: NobleNoEnoughDayDialog) {
    // Nothing is rendered without a logged-in user.
    val currentUser = ServiceLocator.networkConfig.currentUser() ?: return
    // The dialog is the listener, so cancel and renew callbacks go back to it.
    PrivilegeRenewViews.renderPrivilegeCard(
        user = currentUser,
        renewPrivilegeInfo = dialog.renewPrivilegeInfo,
        renewListener = dialog
    )
}
