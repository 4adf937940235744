/*
 * Returns a new MatchMessageContent that copies text, incomeCoins and toAnchor unless arguments
 * override them.
 */
@file:JvmName("MatchMessageContent__DeepCopyKt")

package com.live.darling.data.model.im

@JvmOverloads
fun MatchMessageContent.deepCopy(
    text: String = this.text,
    incomeCoins: Long? = this.incomeCoins,
    toAnchor: Boolean = this.toAnchor
): MatchMessageContent = MatchMessageContent(text, incomeCoins, toAnchor)
