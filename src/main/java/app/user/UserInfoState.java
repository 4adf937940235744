/*
 * Immutable holder for one BizUserInfo value, typed as a BaseFeatureService and fixed at
 * construction.
 */
package app.user;

import app.viewmodel.job.BaseFeatureService;

import com.live.darling.data.model.user.BizUserInfo;

public final class UserInfoState extends BaseFeatureService {

    public final BizUserInfo userInfo;

    public UserInfoState(BizUserInfo bizUserInfo) {
        this.userInfo = bizUserInfo;
    }
}
