/*
 * A room mode with an id, a name and an image, plus an Unknown fallback and layout code strings.
 */
package com.live.darling.data.model.room

data class RoomMode(
    val id: String,
    val name: String,
    val img: String
) {
    companion object{
        val Unknown = RoomMode("unknown", "Unknown", "")
        const val LAYOUT_CODE_PARTNER_9 = "partner_9"
        const val LAYOUT_CODE_PARTNER_10 = "partner_10"
        const val LAYOUT_CODE_CHAT_10 = "chat_10"
        const val LAYOUT_CODE_CP = "cp"
    }
}
