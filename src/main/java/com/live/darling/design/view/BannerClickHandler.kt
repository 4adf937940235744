/*
 * Handles a tap on a banner item: reports the click when the banner has a referer, opens the
 * item's jumpUrl on the current activity if that activity is a FragmentActivity, then hands the
 * item to the banner's onItemClick.
 */
package com.live.darling.design.view

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import androidx.fragment.app.FragmentActivity
import app.lifecycle.ActivityTracker
import com.live.darling.data.model.common.BannerInfo

class BannerClickHandler(private val banner: BannerView) : (BannerInfo) -> Unit {

    override fun invoke(info: BannerInfo) {
        // A null referer skips the report, and a null roomId is sent as an empty string.
        banner.referer?.run {
            o0_2.reportBannerClick(
                info.jumpUrl, this.referer, this.roomId?.toString()
                    .orEmpty()
            )
        }
        // The link opens on the activity the user sees.
        (ActivityTracker.currentActivity as? FragmentActivity)?.let { v1_2.openLink(info.jumpUrl, it) }
        banner.onItemClick.invoke(info)
    }

}
