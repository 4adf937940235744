/*
 * Pairs an id with reply text. It implements no interface and has no parcel support.
 */
package com.live.darling.data.model.im

data class ChatQuickReplyContent(
    val id: Long,
    val text: String
)
