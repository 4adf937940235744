package com.live.darling.libs.im.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One IM message as the app sees it, whatever the IM SDK beneath (built by ImMessageMapper). */
@Parcelize
data class IMMessage(
    val objectName: String,
    val messageId: Int,
    val uId: String?,
    val conversationType: ConversationType,
    val targetId: String?,
    val senderUserId: String,
    val direction: IMMsgDirection,
    val content: IMMessageContent?,
    val sentStatus: IMSentStatus,
    val receivedStatus: IMReceiveStatus,
    val sentTime: Long,
    val isOffline: Boolean,
    val pushConfig: IMPushConfig?,
    val expansion: Map<String, String>?,
    val extra: String?
) : Parcelable {
    /** Sent without a push config: the message shows no notification. */
    val isSilent: Boolean get() = pushConfig == null
}
