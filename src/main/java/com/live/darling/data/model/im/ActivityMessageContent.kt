/*
 * Parcelable chat message with a title, body text, image URL, button label and deep link, each
 * defaulting to an empty string.
 */
package com.live.darling.data.model.im

import kotlinx.parcelize.Parcelize

@Parcelize
data class ActivityMessageContent(
    val title: String = "",
    val content: String = "",
    val imageUrl: String = "",
    val btnText: String = "",
    val deepLink: String = "",
) : ChatMessageContent, NonActiveTransmissionMsg
