/*
 * Builds a new ActivityMessageContent that takes each field from the receiver unless the caller
 * passes a replacement for it.
 */
package com.live.darling.data.model.im

@JvmOverloads
fun ActivityMessageContent.deepCopy(
    title: String = this.title,
    content: String = this.content,
    imageUrl: String = this.imageUrl,
    btnText: String = this.btnText,
    deepLink: String = this.deepLink,
): ActivityMessageContent = ActivityMessageContent(title, content, imageUrl, btnText, deepLink)
