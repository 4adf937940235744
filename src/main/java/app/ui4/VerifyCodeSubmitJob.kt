/*
 * Checks the entered code against the stored send info, reports the outcome, saves the verify info
 * and posts the next page chosen by the send's business: CreatePassword for Register,
 * ResetPassword for Reset.
 */
package app.ui4

import app.account.login.runAccountCall
import app.account.login.VerifyCodeCoroutine
import androidx.compose.material3.o0_2
import com.live.darling.data.model.login.PhoneVerifyBusiness
import com.live.darling.data.model.login.result.AccountCallResult
import com.live.darling.login.phone.NextPageType
import com.live.darling.login.phone.VerifyCodeViewModel

class VerifyCodeSubmitJob(
    private val viewModel: VerifyCodeViewModel,
    private val request: CheckVerifyCodeAction
) {
    suspend operator fun invoke() {
        // Requires SendVerifyCodeJob to have stored sendInfo first; otherwise the !! throws
        // NullPointerException.
        val sendInfo = viewModel.sendInfo!!
        val result = runAccountCall {
            VerifyCodeCoroutine(sendInfo, request.code)()
        }
        // The report runs for both outcomes: input_correct on success, otherwise the failure's
        // code string and message joined by a space, with a null code appearing as the text null.
        when (result) {
            is AccountCallResult.AccountCallSuccess -> {
                val value = result.data
                o0_2.reportVerifyCodeResult("input_correct")
            }
            is AccountCallResult.AccountCallFailure -> {
                val exception = result.exception
                o0_2.reportVerifyCodeResult(exception.codeStrOrNull() + " " + exception.message)
            }
        }
        // getOrThrow rethrows a failure after it has been reported, so no page state is posted.
        viewModel.verifyInfo = result.getOrThrow()
        val business = viewModel.sendInfo!!.verificationOption.business
        val nextPageType = when (business) {
            PhoneVerifyBusiness.Register -> NextPageType.CreatePassword
            PhoneVerifyBusiness.Reset -> NextPageType.ResetPassword
        }
        viewModel.postState(NextPageState(nextPageType))

    }
}
