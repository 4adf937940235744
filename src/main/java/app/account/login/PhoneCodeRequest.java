/*
 * Immutable bundle of phone number, code option, entered code and session id, passed to
 * resetPassword and loginWithPhoneCode in LoginApi.
 */
package app.account.login;

import com.live.darling.data.model.login.PhoneInfo;
import com.live.darling.data.model.login.VerificationCodeOption;

public final class PhoneCodeRequest
{
	public final PhoneInfo phoneInfo;// 电话号码信息
	public final VerificationCodeOption verificationOption;// 验证码选项参数
	public final String code;
	public final String sessionId;

	public PhoneCodeRequest(
			PhoneInfo phoneInfo,
			VerificationCodeOption verificationOption,
			String code,
			String sessionId
	)
	{
		// Fields are assigned without checks, so any of them may be null.
		this.phoneInfo = phoneInfo;
		this.verificationOption = verificationOption;
		this.code = code;
		this.sessionId = sessionId;
	}
}
