package app.event

/**
 * 通话中金币不足事件。
 *
 * noEnoughCoinUid: 金币不足的用户 ID
 */
data class CallNoEnoughCoinEvent(
    val sid: String,
    val noEnoughCoinUid: Long
)
