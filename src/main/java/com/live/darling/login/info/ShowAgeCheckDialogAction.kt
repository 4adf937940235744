/*
 * Click action that shows the age-check ComposeAlertDialog. It takes its three texts from string
 * resources and its button actions from NavigateNextAction and AgeCheckAction.
 */
package com.live.darling.login.info

import com.live.darling.R
import com.live.darling.design.dialog.AlertButtonStyle
import com.live.darling.design.dialog.ComposeAlertDialog
import app.login.ui.AgeCheckAction
import app.login.ui.NavigateNextAction

internal class ShowAgeCheckDialogAction(private val activity: UserInfoCreateActivity) : () -> Unit {

    override fun invoke() {
        // The dialog is shown under the tag "LoginAgeCheck", which lets the fragment manager find
        // it again by that tag.
        ComposeAlertDialog(
            activity.getString(R.string.au),
            activity.getString(R.string.x9),
            activity.getString(R.string.mh), null,
            NavigateNextAction(activity),
            AgeCheckAction(activity), AlertButtonStyle.Gray, 0x10700
        ).show(activity.supportFragmentManager, "LoginAgeCheck")
    }
}
