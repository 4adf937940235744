/*
 * Pairs icon and text resource ids with a callback that takes a ShareInfoRsp.
 */
package share

import com.live.darling.data.model.common.ShareInfoRsp

data class ShareEvent(val icon: Int, val text: Int, val event: (ShareInfoRsp) -> Unit)
