/*
 * Service codes held as long constants, covering token expiry and invalidity, a missing user, ban,
 * withdrawal, deletion and failed verification. AccountCallException.isBan tests its serviceCode
 * against ACCOUNT_BAN.
 */
package com.live.darling.data.model.login.result;

public final class AccountServiceCode {
    public static final AccountServiceCode INSTANCE = new AccountServiceCode();

    private AccountServiceCode() {
        super();
    }

    public static final long TOKEN_EXPIRE = 100001L;

    public static final long TOKEN_INVALID = 10002L;

    public static final long USER_NOT_EXIST = 10004L;

    public static final long ACCOUNT_BAN = 40001L;

    public static final long ACCOUNT_WITHDRAW = 40002L;

    public static final long ACCOUNT_DELETED = 40003L;

    public static final long VERIFY_CODE_FAIL = 40004L;
}
