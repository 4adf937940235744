/*
 * Defines events for a user profile view: one asks to show the profile held in a BizUserInfo, the
 * other reports the profile was dismissed and carries no data.
 */
package com.live.darling.libs.chat.chatting.viewmodel;

import app.base2.ViewEvent;

import com.live.darling.data.model.user.BizUserInfo;

public abstract class UserProfileEvent extends ViewEvent {
    public static final class ShowUserProfile extends UserProfileEvent {
        public final BizUserInfo userInfo;

        public ShowUserProfile(BizUserInfo userInfo) {
            this.userInfo = userInfo;
        }
    }

    public static final class ProfileDismissed extends UserProfileEvent {
    }
}
