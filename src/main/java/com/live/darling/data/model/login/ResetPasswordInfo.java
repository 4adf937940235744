/*
 * Immutable holder for a password reset: the verification channel used, the password and a token.
 * All three are set in the constructor and only read afterwards.
 */
package com.live.darling.data.model.login;

public final class ResetPasswordInfo {
    public ResetPasswordInfo(PhoneVerifyChannel type, String password, String token) {
        this.type = type;
        this.password = password;
        this.token = token;
    }

    private final PhoneVerifyChannel type;

    public final PhoneVerifyChannel getType() {
        return this.type;
    }

    private final String password;

    public final String getPassword() {
        return this.password;
    }

    private final String token;

    public final String getToken() {
        return this.token;
    }
}
