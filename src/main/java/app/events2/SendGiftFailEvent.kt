/*
 * Pairs a failed SendGiftEvent with its netCode, code and optional message.
 */
package app.events2

data class SendGiftFailEvent(val gift: SendGiftEvent, val netCode: Int, val code: Long, val msg: String?)
