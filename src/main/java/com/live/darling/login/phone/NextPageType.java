/*
 * Enumerates five next-page choices for phone login, each bound to a fixed page-name string that
 * getPageName returns; NORMAL_PAGE_NAME is one more page name kept outside the enum values.
 */
package com.live.darling.login.phone;

public enum NextPageType {
    PasswordLogin("page_phone_login_password"),
    PhoneRegister("page_phone_login_verify"),
    CreatePassword("page_phone_login_create_password"),
    PasswordForget("page_phone_reset_password_verify"),
    ResetPassword("page_phone_reset_password_input");

    public static final String NORMAL_PAGE_NAME = "page_phone_input";
    public static final Companion Companion = new Companion();
    private final String pageName;

    NextPageType(String pageName) {
        this.pageName = pageName;
    }

    public final String getPageName() {
        return pageName;
    }

    public static final class Companion {
    }
}
