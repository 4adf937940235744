/*
 * Click action that dispatches the shared RetryPage instance to the activity's view model.
 */
package com.live.darling.login.info

import app.login.ui.RetryPage

internal class OnNextClickAction(private val activity: UserInfoCreateActivity) : () -> Unit {

    override fun invoke() {
        activity.viewModel.dispatchEvent(RetryPage.INSTANCE)
    }
}
