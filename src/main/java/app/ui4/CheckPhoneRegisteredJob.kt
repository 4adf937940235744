/*
 * Checks whether the phone in info is registered and posts the next page: PasswordLogin when it
 * is, PhoneRegister otherwise.
 */
package app.ui4

import com.live.darling.data.model.login.PhoneInfo
import com.live.darling.login.phone.NextPageType
import com.live.darling.login.phone.PhoneInfoViewModel

class CheckPhoneRegisteredJob(
    private val viewModel: PhoneInfoViewModel,
    private val info: PhoneInfo
) {
    suspend operator fun invoke() {
        // getOrThrow rethrows a failed lookup, so no page state is posted.
        val result =
            viewModel.lazyHelper.value
                .isPhoneRegistered(info
                ).getOrThrow()
        val nextPageType =
            if (result) NextPageType.PasswordLogin else NextPageType.PhoneRegister
        viewModel.postState(NextPageState(nextPageType))
    }
}
