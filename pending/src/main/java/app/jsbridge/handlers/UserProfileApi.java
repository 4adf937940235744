package app.jsbridge.handlers;

import app.jsbridge2.JsBridgeMethod;

public final class UserProfileApi
        implements JsBridgeMethod {
    public static final int $stable = 0;
    private static final String AVATAR = "avatar";
    private static final String COUNTRY = "country";
    public static final UserProfileCompanion Companion = new UserProfileCompanion();
    private static final String LANGUAGE = "language";
    private static final String NICKNAME = "nickname";
    private static final String SEX = "sex";
    private static final String SHOW_UID = "show_uid";
    private static final String TOKEN = "token";
    private static final String UID = "uid";

    public static final class UserProfileCompanion {
    }
}
