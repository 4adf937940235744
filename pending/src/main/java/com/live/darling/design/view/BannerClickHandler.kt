package com.live.darling.design.view

import androidx.compose.material.v1_2
import androidx.compose.material3.o0_2
import com.live.darling.data.model.common.BannerInfo

class BannerClickHandler(private val banner: BannerView) : (BannerInfo) -> Unit {

    override fun invoke(info: BannerInfo) {
        // This runs only when the banner has a referer. A null room id is passed as empty text.
        banner.referer?.run {
            o0_2.W2(
                info.jumpUrl, this.referer, this.roomId?.toString()
                    .orEmpty(), 8
            )
        }
        v1_2.m2(v1_2.c, info.jumpUrl)
        // The banner's own click callback always runs last.
        banner.onItemClick.invoke(info)
    }

}
