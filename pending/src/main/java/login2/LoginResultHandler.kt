/*
 * Handles the login activity's result. An OK result is passed to the login client under the Login
 * request code, and any other result finishes the activity.
 */
package login2

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.fragment.app.FragmentActivity
import com.facebook.internal.CallbackManagerImpl

class LoginResultHandler(
    private val loginFragment: AnimRenderer,
    private val activity: FragmentActivity
) : (ActivityResult) -> Unit {

    override fun invoke(result: ActivityResult) {
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK) {
            loginFragment.loginClient.onActivityResult(
                CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode(),
                result.resultCode,
                data
            )
        } else {
            // Cancelled or failed logins close the host activity rather than staying on the login
            // screen.
            activity.finish()
        }
    }
}
