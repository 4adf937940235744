/*
 * Shared constants, plus a resize-and-webp query suffix in which height defaults to width.
 */
package com.live.darling.data.model

/**
 * 静态的东西
 */

const val RTM_TAG_ROOM = "room"

/**
 * 使用阿里云图片格式化 (阿里 OSS)
 */
fun aLiYunImgScaleParam(widthPx: Int, heightPx: Int = widthPx): String {
    return "?x-oss-process=image/resize,w_${widthPx},h_${heightPx}/format,webp"
}

const val EMPTY = ""
