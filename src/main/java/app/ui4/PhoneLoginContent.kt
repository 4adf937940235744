/*
 * Composable that renders PhoneLoginScreen2.PhoneLoginContent, passing the activity's page stack
 * and the values of its lazy password helper, country picker, page controller and navigator.
 */
package app.ui4

import androidx.compose.runtime.Composable
import com.live.darling.login.phone.PhoneLoginActivity
import app.ui5.PhoneLoginScreen2

class PhoneLoginContent(private val activity: PhoneLoginActivity) {
    @Composable
    operator fun invoke() {
        PhoneLoginScreen2.PhoneLoginContent(
            activity.pageStack,
            activity.lazyPasswordHelper.value,
            activity.lazyCountryPicker.value,
            activity.lazyPageController.value,
            activity.lazyNavigator.value
        )
    }
}
