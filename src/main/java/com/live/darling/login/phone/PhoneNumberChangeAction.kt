/*
 * Copies each edited phone number into the phone-info view model's observable value.
 */
package com.live.darling.login.phone

class PhoneNumberChangeAction(private val activity: PhoneLoginActivity) : (String) -> Unit {

    override fun invoke(phone: String) {
        activity.phoneInfoViewModel.phoneNumber.value = phone
    }
}
