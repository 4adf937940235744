/*
 * Builds a new BizUserInfo from an existing one, letting the caller replace any field while every
 * other field keeps the receiver's value.
 */
package com.live.darling.data.model.user

import com.live.darling.data.model.relation.LookingItem

/**
 * Each argument defaults to the receiver's own value, so deepCopy(age = 30) changes only age. core
 * goes through its own deepCopy, and album and lookingItems go through toList, which gives new
 * list objects whose elements are still shared. A null list stays null, and all other values,
 * including privilege, are reused as given.
 */
public fun BizUserInfo.deepCopy(
    core: CoreUserInfo = this.core,
    sexualOrientation: SexualOrientation = this.sexualOrientation,
    age: Int = this.age,
    identity: UserIdentity = this.identity,
    verificationStatus: VerificationStatus = this.verificationStatus,
    introduceVideoUrl: String? = this.introduceVideoUrl,
    album: List<PhotoUrl>? = this.album,
    introduce: String? = this.introduce,
    introduceVideoVerifyStatus: VerificationStatus = this.introduceVideoVerifyStatus,
    latestVideoUrl: String? = this.latestVideoUrl,
    lanCode: String? = this.lanCode,
    videoFirstFrameUrl: String? = this.videoFirstFrameUrl,
    officialIdentity: OfficialIdentity = this.officialIdentity,
    lookingItems: List<LookingItem>? = this.lookingItems,
    realUid: Long = this.realUid,
    nobilityLevel: Int = this.nobilityLevel,
    privilege: UserPrivilege? = this.privilege,
    haveAvatar: Boolean = this.haveAvatar,
    isChatAgency: Boolean = this.isChatAgency
): BizUserInfo = BizUserInfo(
    core = core.deepCopy(),
    sexualOrientation = sexualOrientation,
    age = age,
    identity = identity,
    verificationStatus = verificationStatus,
    introduceVideoUrl = introduceVideoUrl,
    album = album?.toList(),
    introduce = introduce,
    introduceVideoVerifyStatus = introduceVideoVerifyStatus,
    latestVideoUrl = latestVideoUrl,
    lanCode = lanCode,
    videoFirstFrameUrl = videoFirstFrameUrl,
    officialIdentity = officialIdentity,
    lookingItems = lookingItems?.toList(),
    realUid = realUid,
    nobilityLevel = nobilityLevel,
    privilege = privilege,
    haveAvatar = haveAvatar,
    isChatAgency = isChatAgency
)
