/*
 * Asks for the account status and, if the call succeeds, logs the user out with the reason
 * "SettingDelete".
 */
package app.user

import app.account.login.runAccountCall
import app.di.ServiceLocator
import com.dalrarel.live.app.viewmodel.me.SettingsViewModel
import com.live.darling.data.model.login.result.AccountCallResult
import login.getAccountStatusCall

suspend fun SettingsViewModel.deleteAccountJob() {
    val result = runAccountCall { getAccountStatusCall() }
    // Success logs the withdrawn account out; failure leaves it logged in.
    if (result is AccountCallResult.AccountCallSuccess) {
        ServiceLocator.preferredConfig.logout("SettingDelete", false)
    }
    if (result is AccountCallResult.AccountCallFailure) {
        // A failure shows its in-use message as a text action, and stays silent when that message
        // is null.
        val usingServiceMessage = result.exception.usingServiceMessage()
        if(usingServiceMessage != null) {
            sendTextAction(usingServiceMessage)
        }
    }
}
