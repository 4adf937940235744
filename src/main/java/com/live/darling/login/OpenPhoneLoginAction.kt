/*
 * Starts PhoneLoginActivity from the given login activity using an explicit intent with no extras.
 */
package com.live.darling.login

import android.content.Intent
import com.live.darling.login.phone.PhoneLoginActivity

internal class OpenPhoneLoginAction(private val activity: LoginActivity) : Function0<Unit> {
   override fun invoke() {
      activity.startActivity(Intent(activity, PhoneLoginActivity::class.java))
   }
}
