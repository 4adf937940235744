package com.live.darling.libs.im.core.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** One IM conversation: its peer, unread count and latest content (built by ImMessageMapper). */
@Parcelize
data class IMConversation(
    val targetId: String,
    val conversationType: ConversationType,
    val unreadCount: Int,
    val latestContent: IMMessageContent?,
    val sentTime: Long,
    val notificationStatus: NotificationStatus?
) : Parcelable
