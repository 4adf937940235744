/*
 * Supplies identity, language and gender to the networking layer through the UserContext
 * interface. Values are read from AccountCenter, LanguageStore and the user info state held by
 * ServiceLocator each time they are asked for. The session and page hooks do nothing.
 */
package app.startup;

import com.live.darling.data.model.user.BizUserInfo;
import com.live.darling.libs.scommon.Gender;

import kotlin.NoWhenBranchMatchedException;

import account.AccountCenter;
import app.di.ServiceLocator;
import app.net.UserContext;
import app.storage.LanguageStore;

public final class UserContextProvider implements UserContext {
    public static final UserContextProvider instance = new UserContextProvider();

    @Override
    public final String getDeviceId() {
        ServiceLocator.INSTANCE.getClass();
        // Falls back to previousToken when no access token is set, and returns null if both are
        // null.
        String str = AccountCenter.accessToken;
        if (str == null) {
            str = AccountCenter.previousToken;
        }
        return str;
    }

    @Override
    public final String getLanguageCode() {
        LanguageStore.INSTANCE.getClass();
        return LanguageStore.getCurrentLanguageCode();
    }

    /**
     * The four session and page hooks below are deliberately empty, so calling them has no effect.
     */
    @Override
    public final void onSessionStart() {
    }

    @Override
    public final void onSessionEnd() {
    }

    @Override
    public final void onPageEnter() {
    }

    @Override
    public final void onPageExit() {
    }

    @Override
    public final Gender getGender() {
        // Null user info or a null gender yields null. Each of the three known values maps to its
        // namesake, and any other constant throws NoWhenBranchMatchedException.
        BizUserInfo userInfo = ServiceLocator.networkConfig.getUserInfoState().getValue();
        if (userInfo != null) {
            com.live.darling.data.model.user.Gender gender = userInfo.getGender();
            if (gender != null) {
                switch (gender) {
                    case Female:
                        return Gender.GENDER_FEMALE;
                    case Male:
                        return Gender.GENDER_MALE;
                    case None:
                        return Gender.GENDER_NONE;
                    default:
                        throw new NoWhenBranchMatchedException();
                }
            }
        }
        return null;
    }
}
