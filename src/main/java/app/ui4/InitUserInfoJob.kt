/*
 * Fetches init-user data from the login repository and copies its default country into
 * viewModel.selectedCountry.
 */
package app.ui4

import com.live.darling.data.model.SuccessResponseResult
import com.live.darling.login.phone.PhoneInfoViewModel

class InitUserInfoJob(private val viewModel: PhoneInfoViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.loginRepository.fetchInitUser()
        // Any non-success result is ignored: selectedCountry keeps its value and nothing is
        // thrown.
        if (result is SuccessResponseResult) {
            val initUserRsp = result.value
            viewModel.selectedCountry.value = initUserRsp.initUserInfo.defaultCountry
        }
    }
}
