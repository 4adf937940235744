package app.account.login;

import com.live.darling.data.model.login.PrimaryLoginType;
import com.live.darling.data.model.login.SecondlyLoginType;
import com.live.darling.data.model.login.result.AccountCallException;

/**
 * In onLoginFailed, isVerification is a boxed Boolean and may be null. In onLogin it is a
 * primitive boolean.
 */
public interface LoginEventListener {
	void onLogin(PrimaryLoginType primaryLoginType, SecondlyLoginType secondlyLoginType, boolean isVerification);
	void onLoginFailed(PrimaryLoginType primaryLoginType, SecondlyLoginType secondlyLoginType, Boolean isVerification, AccountCallException accountCallException);
	void onMessage(String message, boolean isError);
}
