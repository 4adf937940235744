/*
 * The share dialog's user actions; GetShareInfo requests share info for one option.
 */
package com.live.darling.design.dialog.share

import app.base2.ViewEvent
import share.ShareEvent

sealed class ShareDialogAction : ViewEvent() {
    data class GetShareInfo(
        val scene: String,
        val targetId: String,
        val shareEvent: ShareEvent
    ) : ShareDialogAction()

}
