/*
 * Pairs a user's profile with that user's relation.
 */
package com.live.darling.data.model.user

data class BizUserInfoWithRelation(
    val user: BizUserInfo,
    val relation: UserRelation,
)
