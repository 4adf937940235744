/*
 * A banner record with a display name, a thumbnail, a full image and a jump link.
 */
package com.live.darling.data.model.common

data class BannerInfo(
    val name: String,
    val thumb: String,  //缩略图
    val large: String,  //原图
    val jumpUrl: String,    //跳转链接
)
