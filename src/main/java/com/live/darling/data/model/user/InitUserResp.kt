/*
 * Wraps a single InitUserInfo value and has no other fields.
 */
package com.live.darling.data.model.user

data class InitUserResp(
    val initUserInfo: InitUserInfo
)
