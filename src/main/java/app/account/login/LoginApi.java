/*
 * Login and password-reset calls in Kotlin suspend form, each delivering an AccountCallResult
 * through the Continuation; three carry a LoginOrRegisterResult, while resetPassword carries only
 * Unit.
 */
package app.account.login;

import com.live.darling.data.model.login.AuthInfo;
import com.live.darling.data.model.login.LoginOrRegisterResult;
import com.live.darling.data.model.login.PhoneInfo;
import com.live.darling.data.model.login.result.AccountCallResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface  LoginApi {

    /**
     * Both phone-code calls take a PhoneCodeRequest plus a separate token string, while
     * third-party login needs only AuthInfo.
     */
    Object resetPassword( PhoneCodeRequest phoneCodeRequest, String token, Continuation<? super AccountCallResult<Unit>> continuation);
    Object loginWithThirdParty( AuthInfo authInfo,  Continuation<? super AccountCallResult<LoginOrRegisterResult>> continuation);
    Object loginWithPassword(PhoneInfo phoneInfo, String password, Continuation<? super AccountCallResult<LoginOrRegisterResult>> continuation);
    Object loginWithPhoneCode(PhoneCodeRequest phoneCodeRequest, String token, Continuation<? super AccountCallResult<LoginOrRegisterResult>> continuation);

}
