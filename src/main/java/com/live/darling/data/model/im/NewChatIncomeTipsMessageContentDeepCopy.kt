/*
 * Returns a new NewChatIncomeTipsMessageContent that copies coins and expireSec unless either is
 * overridden.
 */
@file:JvmName("NewChatIncomeTipsMessageContent__DeepCopyKt")

package com.live.darling.data.model.im

@JvmOverloads
fun NewChatIncomeTipsMessageContent.deepCopy(
    coins: Long = this.coins,
    expireSec: Long = this.expireSec
) = NewChatIncomeTipsMessageContent(coins, expireSec)
