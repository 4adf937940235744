/*
 * Change handler that wraps each new string value in a ShowTitle event for the activity's view
 * model.
 */
package com.live.darling.login.info

import app.login.ui.ShowTitle

internal class OnStringValueChangedHandler(private val activity: UserInfoCreateActivity) : (String) -> Unit {

    override fun invoke(value: String) {
        activity.viewModel.dispatchEvent(ShowTitle(value))
    }
}
