package app.account.login;

import com.live.darling.data.model.login.PhoneInfo;
import com.live.darling.data.model.login.VerificationCodeOption;
import com.live.darling.data.model.login.result.AccountCallResult;

import kotlin.coroutines.Continuation;

/**
 * sendVerificationCode's continuation is typed PhoneLoginData, so its failures arrive inside that
 * object's result field.
 */
public interface PhoneVerificationApi {
    Object isPhoneAvailable(PhoneInfo phoneInfo, Continuation<? super AccountCallResult<Boolean>> continuation);
    Object sendVerificationCode(
    		PhoneInfo phoneInfo,
    		VerificationCodeOption verificationCodeOption,
    		Continuation<? super PhoneLoginData> continuation
	);
    Object submit(SubmitContinuation continuation);

}
