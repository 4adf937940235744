/*
 * Builds a pair of user info and optional privilege by reading the responses of two calls each
 * time it is invoked.
 */
package app.user2

import app.proto.BizUserInfo2
import app.proto.GetUserInfoCall
import app.proto.GetUserInfoRsp
import privilege.GetUsingPrivilegeResponse
import privilege.UsingPrivilege

class UserInfoPairProvider(
    private val extraSource: GetUserInfoCall,
    private val baseSource: GetUserInfoCall
) : () -> Pair<BizUserInfo2, UsingPrivilege?> {
    override fun invoke(): Pair<BizUserInfo2, UsingPrivilege?> {
        // The privilege call is built first. A null body gives a null privilege instead of
        // failing.
        val usingPrivilege = (extraSource.buildResponse().body as GetUsingPrivilegeResponse?)?.using_privilege
        // A null body or a null user_info on the base call throws here.
        return Pair((baseSource.buildResponse().body as GetUserInfoRsp).user_info!!, usingPrivilege)
    }
}
