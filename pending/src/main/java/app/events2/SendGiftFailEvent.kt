package app.events2

/**
 * Keeps the whole failed send event alongside netCode, code and msg.
 */
internal data class SendGiftFailEvent(val gift: SendGiftEvent, val netCode: Int, val code: Long, val msg: String?)
