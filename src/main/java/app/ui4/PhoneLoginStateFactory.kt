/*
 * Supplies a new LoginResultHandler built from the view model's context and user repository on
 * each call.
 */
package app.ui4

import com.live.darling.login.phone.PhoneLoginViewModel
import app.ui.LoginResultHandler

class PhoneLoginStateFactory(private val viewModel: PhoneLoginViewModel) : () -> LoginResultHandler {
    override fun invoke(): LoginResultHandler {
        return LoginResultHandler(viewModel.context, viewModel.userRepository)
    }
}
