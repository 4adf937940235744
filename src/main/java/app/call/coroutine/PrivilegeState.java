/*
 * Immutable holder for one UserPrivilege value, typed as a BaseFeatureService and fixed at
 * construction.
 */
package app.call.coroutine;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.user.UserPrivilege;

public final class PrivilegeState extends BaseFeatureService {

    public final UserPrivilege privilege;

    public PrivilegeState(UserPrivilege userPrivilege) {
        this.privilege = userPrivilege;
    }
}
