/*
 * Feature-service event that carries the new UserRoles and passes 0 to its superclass constructor.
 */
package app.live.room;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.user.UserRoles;

public final class UserRolesChanged extends BaseFeatureService {

    public final UserRoles roles;

    public UserRolesChanged(UserRoles roles) {
        super(0);
        this.roles = roles;
    }
}
