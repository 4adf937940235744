package app.user

import app.account.login.AccountCallHelper
import app.di.ServiceLocator
import com.dalrarel.live.app.viewmodel.me.SettingsViewModel
import com.live.darling.data.model.login.result.AccountCallResult
import login.GetAccountStatusCall

suspend fun SettingsViewModel.deleteAccountJob() {
    val result = AccountCallHelper.runAccountCall(GetAccountStatusCall(null))
    // Success clears the SettingDelete flag; failure leaves it unchanged.
    if (result is AccountCallResult.AccountCallSuccess) {
        ServiceLocator.preferredConfig.putBoolean("SettingDelete", false)
    }
    if (result is AccountCallResult.AccountCallFailure) {
        val usingServiceMessage = result.exception.usingServiceMessage()
        // A failure without a service message shows nothing to the user.
        if(usingServiceMessage != null) {
            sendTextAction(usingServiceMessage)
        }
    }
}
