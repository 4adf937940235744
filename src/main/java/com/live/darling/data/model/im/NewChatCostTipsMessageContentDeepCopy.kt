/*
 * Returns a new NewChatCostTipsMessageContent that keeps the receiver's coins unless one is
 * passed.
 */
@file:JvmName("NewChatCostTipsMessageContent__DeepCopyKt")

package com.live.darling.data.model.im

@JvmOverloads
fun NewChatCostTipsMessageContent.deepCopy(
    coins: Long = this.coins
) = NewChatCostTipsMessageContent(coins)
