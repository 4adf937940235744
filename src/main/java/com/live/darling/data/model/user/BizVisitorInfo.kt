/*
 * Holds one visitor record: the user, their visit count and last visit time, plus a key fetched
 * once, on first read.
 */
package com.live.darling.data.model.user

import com.live.darling.data.model.ComposeUiUniqueKey

data class BizVisitorInfo(
    val user: BizUserInfo?,
    val visitTimes: Long,
    val lastVisitTime: Long,
) {
    val key by lazy { ComposeUiUniqueKey.INSTANCE.get() }
}
