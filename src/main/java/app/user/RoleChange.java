/*
 * Immutable pair of UserRoles values, old then new in constructor order; nothing checks that the
 * two differ.
 */
package app.user;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.user.UserRoles;

public final class RoleChange extends BaseFeatureService {
    public final UserRoles oldRoles;
    public final UserRoles newRoles;

    public RoleChange(UserRoles userRoles, UserRoles userRoles2) {
        this.oldRoles = userRoles;
        this.newRoles = userRoles2;
    }
}
