/*
 * Carries a result code, toast text keyed by string, and a jump URL.
 */
package com.live.darling.data.model.revenue

/**
 * Gift-related messages during gift-sending
 */
data class SendGiftResult(
    val code: Long,
    val toast: Map<String, String>,
    val jumpUrl: String,
) {
    companion object
}
