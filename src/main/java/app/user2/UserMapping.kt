// Its own class name: the Java UserMappingKt beside it would otherwise replace this file's class.
@file:JvmName("UserMappings")

package app.user2

import app.proto.BizUserInfo2
import app.proto.UserIdentityResponse
import com.dalrarel.biz.proto.ClientStatus
import com.live.darling.data.model.user.BizUserInfo
import com.live.darling.data.model.user.Gender
import com.live.darling.data.model.user.NewUser
import com.live.darling.data.model.user.OnlineStatus
import com.live.darling.data.model.user.UserInfoScene
import com.live.darling.data.model.user.UserPrivilege
import com.live.darling.data.model.user.UserRoles
import privilege.UsingPrivilege

// The mappings of UserMappingKt in the extension form their Kotlin callers use.

fun BizUserInfo2.toBizUserInfo(privilege: UsingPrivilege?): BizUserInfo = UserMappingKt.toBizUserInfo(this, privilege)

fun UsingPrivilege?.toUserPrivilege(): UserPrivilege? = UserMappingKt.toUserPrivilege(this)

fun UserIdentityResponse.toUserRoles(): UserRoles = UserMappingKt.toUserRoles(this)

fun ClientStatus.toOnlineStatus(): OnlineStatus = UserMappingKt.toOnlineStatus(this)

fun NewUser.toBizUserInfo2(): BizUserInfo2 = UserMappingKt.newUserToProto(this)

fun UserInfoScene.toProtoScene() = UserMappingKt.toProtoScene(this)

fun Gender.toPbGender() = UserMappingKt.toPbGender(this)
