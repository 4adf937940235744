/*
 * Immutable holder pairing a phone number and its verification-code option with the
 * AccountCallResult<Unit> of a call; fields are set once in the constructor.
 */
package app.account.login;

import com.live.darling.data.model.login.PhoneInfo;
import com.live.darling.data.model.login.VerificationCodeOption;
import com.live.darling.data.model.login.result.AccountCallResult;

import kotlin.Unit;

public final class PhoneLoginData
{
	public final PhoneInfo phoneInfo;
	public final VerificationCodeOption verificationOption;
	public final AccountCallResult<Unit> result;

	public PhoneLoginData(
			PhoneInfo phoneInfo,
			VerificationCodeOption verificationOption,
			AccountCallResult<Unit> result
	)
	{
		// No null checks are made.
		this.phoneInfo = phoneInfo;
		this.verificationOption = verificationOption;
		this.result = result;
	}
}
