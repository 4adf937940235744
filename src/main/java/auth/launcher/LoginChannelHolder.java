/*
 * Abstract base that keeps the AuthChannel given at construction in a final field.
 */
package auth.launcher;

import com.live.darling.data.model.login.AuthChannel;

public abstract class LoginChannelHolder {
	public final AuthChannel channel;

	public LoginChannelHolder(AuthChannel authChannel) {
		this.channel = authChannel;
	}

}
