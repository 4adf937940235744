/*
 * Request body pairing a list of user ids with paging information.
 */
package com.live.darling.data.model.discover

import com.live.darling.data.model.Page

data class SwipeRecommendListReq(
    val uidList: MutableList<Long>,
    val page: Page
)
