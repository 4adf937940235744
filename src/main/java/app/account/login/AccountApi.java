/*
 * Account session calls in Kotlin suspend form: each delivers an AccountCallResult through its
 * Continuation and returns Object.
 */
package app.account.login;

import com.live.darling.data.model.login.AccountToken;
import com.live.darling.data.model.login.result.AccountCallResult;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface  AccountApi  {
    Object logout( Continuation<? super AccountCallResult<Unit>> continuation);

    Object kickOut(  long id,  Continuation<? super AccountCallResult<Unit>> continuation);

    /**
     * Takes both current tokens and yields a new AccountToken.
     */
    Object refreshToken(  String accessToken,  String refreshToken, Continuation<? super AccountCallResult<AccountToken>> continuation);


}
