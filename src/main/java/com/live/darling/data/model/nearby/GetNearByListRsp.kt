/*
 * One page of nearby users together with its paging information.
 */
package com.live.darling.data.model.nearby

import com.live.darling.data.model.Page

data class GetNearByListRsp(
    val page: Page,
    val nearUsers: List<NearUser>
)
