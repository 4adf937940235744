/*
 * Adds a ban-user entry to a selection dialog, only for logged-in users; tapping it opens the ban
 * page through OpenBanUserPage.
 */
package app.home

import com.live.darling.R
import com.live.darling.design.dialog.XBottomSheetSelection
import com.live.darling.design.dialog.SelectionDialog

import app.di.ServiceLocator

internal suspend fun SelectionDialog.addBanUserOption(
    profile: UserProfileFragment
) {
    // A null result from checkLoggedIn counts as logged out, so the dialog is left unchanged.
    if (ServiceLocator.getLocalStore().checkLoggedIn() != true) return

    // Inserted just before the last selection
    this.selections.add(
        this.selections.lastIndex,
        XBottomSheetSelection(
            contentResId = R.string.ban_user,
            click = OpenBanUserPage(profile)
        )
    )
}
