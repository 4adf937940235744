/*
 * Builds a new ImageMessageContent from the receiver's four fields, replacing any passed as
 * arguments.
 */
@file:JvmName("ImageMessageContent__DeepCopyKt")

package com.live.darling.data.model.im

import android.net.Uri

@JvmOverloads
fun ImageMessageContent.deepCopy(
    localUri: Uri? = this.localUri,
    remoteUri: Uri? = this.remoteUri,
    thumbUri: Uri? = this.thumbUri,
    incomeCoins: Long? = this.incomeCoins,
) = ImageMessageContent(localUri, remoteUri, thumbUri, incomeCoins)
