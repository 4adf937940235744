/*
 * Returns the code from the stored verification request, or an empty string when none exists.
 */
package com.live.darling.login.phone

class SessionCodeProvider(private val activity: PhoneLoginActivity) : () -> String {

    override fun invoke(): String {
        val verify = activity.verifyCodeViewModel.verifyInfo
        return verify?.code ?: ""
    }
}
