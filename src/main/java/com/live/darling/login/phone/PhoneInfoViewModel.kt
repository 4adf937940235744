/*
 * Holds the country and phone number entered for phone login as Compose state. On a CloseEvent it
 * turns them into a PhoneInfo, sends a next-click statistic carrying the phone report string, and
 * launches CheckPhoneRegisteredJob under the name "CheckUsePassword". buildPhoneInfo is the shared
 * validation step: when either field is missing it posts a ContextErrorState and returns null, so
 * every caller has to check the result.
 */
package com.live.darling.login.phone

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.layout.j0_2
import app.logging.AppLogger
import app.ui4.BasePhoneLoginViewModel
import app.ui4.CheckPhoneRegisteredJob
import app.ui4.CloseEvent
import app.ui4.ContextErrorState
import app.ui4.NavigationEvent
import app.user2.InitUserRepository
import com.live.darling.R
import com.live.darling.data.model.common.Country
import com.live.darling.data.model.login.PhoneInfo
import login.PhoneLoginRepository

class PhoneInfoViewModel(
    val loginRepository: InitUserRepository,
) : BasePhoneLoginViewModel<NavigationEvent>() {

    val lazyHelper = lazy { PhoneLoginRepository() }

    /**
     * Null until a country is chosen, either through the picker or the activity's result handler;
     * buildPhoneInfo treats null as missing input.
     */
    val selectedCountry = mutableStateOf<Country?>(null)
    val phoneNumber = mutableStateOf("")

    override fun handleEvent(event: NavigationEvent) {
        // The base class handles the event first; only then does this class react to a CloseEvent.
        super.handleEvent(event)
        when (event) {
            is CloseEvent -> {
                val phoneInfo = buildPhoneInfo()
                // A null result means an error state has already been posted, so neither the
                // statistic nor the registration check is sent.
                if (phoneInfo != null) {
                    val reportStr = phoneInfo.reportStr()
                    val statEvent = j0_2.g(
                        AppLogger.instance, "StatisticUtil",
                        "action:login_phone_next_click,phone:" + reportStr, "login_phone_next_click"
                    )
                    statEvent.put("phone", reportStr)
                    statEvent.priority = 0
                    statEvent.send()
                    launchSafely("CheckUsePassword") { CheckPhoneRegisteredJob(this@PhoneInfoViewModel, phoneInfo)() }
                }
            }
        }
    }

    fun buildPhoneInfo(): PhoneInfo? {
        val country = selectedCountry.value
        val phone = phoneNumber.value
        if (country != null && phone.isNotEmpty()) {
            return PhoneInfo(country, phone)
        } else {
            // The error is built lazily from a Context, so the string is resolved by whoever
            // renders the state; the activity passes itself.
            postState(ContextErrorState {
                IllegalArgumentException(it.getString(R.string.jw))
            })
            return null
        }
    }
}
