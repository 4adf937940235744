/*
 * Lazily reads the "report_login_channel" value from LoginStore and keeps it in a static field. A
 * non-null value is read once per process; a null result is not cached, so the next call reads the
 * store again.
 */
package app.repository;

import app.storage.LoginStore;

/** Caches the login channel read from {@link LoginStore}. */
public final class LoginChannelHolder {

    public static final LoginChannelHolder instance = new LoginChannelHolder();

    public static String loginChannel;

    static {
        // Reading INSTANCE here forces LoginStore to initialize when this class is first used.
        LoginStore store = LoginStore.INSTANCE;
    }

    /**
     * This is not synchronized, so concurrent first calls may each read the store; each caller
     * still gets the value its own read returned.
     */
    public static String getReportLoginChannel() {
        String channel = loginChannel;
        if (channel != null) {
            return channel;
        }
        String value = LoginStore.INSTANCE.getReader().getString2("report_login_channel");
        loginChannel = value;
        return value;
    }
}
