/*
 * User event pairing a long user id with a UserInfoScene, both fixed at construction.
 */
package app.user;

import com.live.darling.data.model.user.UserInfoScene;

public final class UserInfoOpen extends UserEvent {
    public final UserInfoScene scene;
    public final long userId;

    public UserInfoOpen(long j, UserInfoScene userInfoScene) {
        this.userId = j;
        this.scene = userInfoScene;
    }
}
