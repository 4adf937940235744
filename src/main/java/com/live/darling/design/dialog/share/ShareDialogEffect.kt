/*
 * Effects from the share dialog's view model: fetched share info (null on failure) with its
 * option, a profile to open, or info to share in-app.
 */
package com.live.darling.design.dialog.share

import app.base2.BaseViewState
import com.live.darling.data.model.common.ShareInfoRsp
import com.live.darling.data.model.user.BizUserInfo
import share.ShareEvent

sealed class ShareDialogEffect : BaseViewState() {
    data class GetShareResult(val result: ShareInfoRsp?, val shareEvent: ShareEvent) : ShareDialogEffect()
    data class OpenUserProfile(val user: BizUserInfo) : ShareDialogEffect()
    data class Share2App(
        val shareInfo: ShareInfoRsp
    ) : ShareDialogEffect()
}
