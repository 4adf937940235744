/*
 * Builds a new VideoMessageContent from this one, where any named argument replaces that field;
 * @JvmOverloads gives Java callers overloads that omit trailing arguments.
 */
package com.live.darling.data.model.im

import android.net.Uri

/**
 * 复制当前内容，可替换指定字段
 */
@JvmOverloads
fun VideoMessageContent.deepCopy(localUri: Uri? = this.localUri, remoteUri: Uri? = this.remoteUri, thumbUri: Uri? = this.thumbUri, duration: Int = this.duration, size: Long = this.size, incomeCoins: Long? = this.incomeCoins): VideoMessageContent {
    return VideoMessageContent(localUri, remoteUri, thumbUri, duration, size, incomeCoins)
}
