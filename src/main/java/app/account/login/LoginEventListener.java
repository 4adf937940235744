package app.account.login;

import com.live.darling.data.model.login.PrimaryLoginType;
import com.live.darling.data.model.login.SecondlyLoginType;
import com.live.darling.data.model.login.result.AccountCallException;

/**
 * In onLoginFail, isVerification is a boxed Boolean and may be null. In onLoginSuccess it is a
 * primitive boolean.
 */
public interface LoginEventListener {
	void onLoginSuccess(PrimaryLoginType primaryLoginType, SecondlyLoginType secondlyLoginType, boolean isVerification);
	void onLoginFail(PrimaryLoginType primaryLoginType, SecondlyLoginType secondlyLoginType, Boolean isVerification, AccountCallException accountCallException);
	void onSetPasswordComplete(String type, boolean isPasswordCorrect);
}
