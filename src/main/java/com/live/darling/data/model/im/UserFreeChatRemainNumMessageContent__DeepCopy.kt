/*
 * Copies the content, optionally with a different remaining chat count.
 */
package com.live.darling.data.model.im

@JvmOverloads
fun UserFreeChatRemainNumMessageContent.deepCopy(
	remainChatNum: Int = this.remainChatNum
) = UserFreeChatRemainNumMessageContent(
	remainChatNum = remainChatNum
)
