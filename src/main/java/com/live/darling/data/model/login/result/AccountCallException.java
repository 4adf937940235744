/*
 * Checked exception that describes a failed account call at two levels, the HTTP status and
 * message and the service code and message, plus the underlying cause. The superclass message is
 * picked from these, service message first. Helpers derive from the stored fields a code string, a
 * service message filtered by code range, or a ban check. Any field may be null, and each helper
 * handles the nulls it reads.
 */
package com.live.darling.data.model.login.result;

public final class AccountCallException extends Exception {
    /**
     * http status
     */
    private final Integer httpCode;

    private final String httpMessage;

    private final Long serviceCode;

    private final String serviceMessage;

    private final Throwable exception;

    public AccountCallException(
            Integer httpCode,
            String httpMessage,
            Long serviceCode,
            String serviceMessage,
            Throwable exception
    ) {
        // The message falls back from service message to HTTP message to the cause's message. With
        // both messages null and a null exception, this throws NullPointerException.
        super(serviceMessage != null ? serviceMessage : (httpMessage != null ? httpMessage : exception.getMessage()), exception);
        this.httpCode = httpCode;
        this.httpMessage = httpMessage;
        this.serviceCode = serviceCode;
        this.serviceMessage = serviceMessage;
        this.exception = exception;
    }

    public final Integer getHttpCode() {
        return this.httpCode;
    }

    public final String getHttpMessage() {
        return this.httpMessage;
    }

    /**
     * {@link AccountServiceCode}
     */
    public final Long getServiceCode() {
        return this.serviceCode;
    }

    public final String getServiceMessage() {
        return this.serviceMessage;
    }

    public final Throwable getException() {
        return this.exception;
    }

    /**
     * Only codes below 0 or from 1000 up expose the service message. For example, 40004 returns
     * it, while 200 or a null code returns null.
     */
    public final String usingServiceMessage() {
        return (this.serviceCode != null &&
                (this.serviceCode < 0L || this.serviceCode >= 1000L)) ? this.serviceMessage : null;
    }

    /**
     * The service code wins, then the HTTP code. serviceCode 40001 gives "40001", httpCode 404
     * alone gives "404", and neither gives null.
     */
    public final String codeStrOrNull() {
        String text;
        if (this.serviceCode != null)
            text = this.serviceCode.toString();
        else
            text = null;
        if (text == null) {
            if (this.httpCode != null)
                text = this.httpCode.toString();
            else
                text = null;
        }
        return text;
    }

    /**
     * Compares the unboxed service code with ACCOUNT_BAN (40001); a null code is never a ban.
     */
    public final boolean isBan() {
        return (this.serviceCode != null && this.serviceCode.longValue() == AccountServiceCode.ACCOUNT_BAN);
    }
}
