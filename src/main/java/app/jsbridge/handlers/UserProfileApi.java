/*
 * Builds the "userInfo" reply from two shared sources read at call time: the current value of
 * UserInfoCenter's user state and the static AccountCenter.accessToken. The keys are inserted into
 * a LinkedHashMap in a fixed order: uid, show_uid, nickname, avatar, sex, country, language and
 * token.
 */
package app.jsbridge.handlers;

import account.AccountCenter;
import account.UserInfoCenter;
import app.jsbridge2.JsBridgeMethod;
import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.libs.js_bridge.model.JsResponseBody;
import kotlin.coroutines.Continuation;

import java.util.LinkedHashMap;
import java.util.Map;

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

    @Override
    public final String name() {
        return "userInfo";
    }

    /** The signed-in user's keys (empty strings / 0 for a missing part) and the access token. */
    @Override
    public final Object execute(Map<String, ? extends Object> map, Continuation<? super JsResponseBody> continuation) {
        // The state is read once into user, so every field below comes from that same object even
        // if the state is replaced during the call.
        BizUserInfo user = UserInfoCenter.INSTANCE.getUserInfoState().getValue();
        LinkedHashMap<String, Object> data = new LinkedHashMap<>();
        // The uid is stored as a long, with 0L when no user is signed in.
        data.put(UID, user == null ? 0L : user.getUid());
        data.put(SHOW_UID, user == null ? "" : user.getShowUid());
        data.put(NICKNAME, user == null ? "" : user.getNickname());
        // The avatar URL and country abbreviation each need two checks: a missing user and a
        // missing nested object both give "".
        data.put(AVATAR, user == null || user.getAvatar() == null ? "" : user.getAvatar().getUrl());
        // The sex is the gender enum's ordinal, so reordering that enum's constants changes the
        // number sent. The no-user value 0 equals the first constant's ordinal.
        data.put(SEX, user == null ? 0 : user.getGender().ordinal());
        data.put(COUNTRY, user == null || user.getCountry() == null ? "" : user.getCountry().getAbbreviation());
        data.put(LANGUAGE, user == null || user.getLanCode() == null ? "" : user.getLanCode());
        // The token is read on every call, so a refreshed token shows up in the next reply; a null
        // token becomes "".
        data.put(TOKEN, AccountCenter.accessToken == null ? "" : AccountCenter.accessToken);
        JsResponseBody jsResponseBody = new JsResponseBody();
        jsResponseBody.setStatus(200);
        jsResponseBody.setMessage("");
        jsResponseBody.setData(data);
        return jsResponseBody;
    }

    public static final class UserProfileCompanion {
    }
}
