/*
 * Copies a TextMessageContent, replacing only the text or incomeCoins passed in.
 */
package com.live.darling.data.model.im

@JvmOverloads
fun TextMessageContent.deepCopy(
	text: String = this.text,
	incomeCoins: Long? = this.incomeCoins
) = TextMessageContent(
	text = text,
	incomeCoins = incomeCoins
)
